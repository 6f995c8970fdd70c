// Stand-in for Luban's CompressionPredicate (see Luban.java): false leaves the file uncompressed.
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
