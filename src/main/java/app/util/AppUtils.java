/*
 * Static helpers that chain small steps for other code: string concatenation and StringBuilder
 * appends, some of which log through android.util.Log, CameraX surface list building, failing a
 * future with a cancellation, unwrapping a bank list, sending device info through ApiClient, and
 * resolving a lazily built storage value. The class keeps no state. Several builder helpers mutate
 * the StringBuilder passed in and return its whole text, so repeated calls on one builder
 * accumulate.
 */
package app.util;

import android.content.Context;
import android.util.Log;

import androidx.camera.core.CameraControl;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.network.ApiClient;
import app.network.api.DefaultCallback;
import app.util2.StorageFactory;

import com.garroto.cash.rupiah.pinjaman.entity.BankEntity;
import com.garroto.cash.rupiah.pinjaman.entity.BankItem;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.xmlpull.v1.XmlPullParser;

import androidx.camera.core.impl.SurfaceConfig;
import androidx.camera.core.impl.SurfaceCombination;
import androidx.camera.core.impl.SurfaceConfig.ConfigSize;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import kotlin.LazyThreadSafetyMode;

public class AppUtils {

    /**
     * Computes (v0 - v1) * t + offset. For example, (5, 1, 0.5, 2) gives 4.
     */
    public static float lerp(float v0, float v1, float t, float offset) {
        return (v0-v1)*t+offset;
    }
    /**
     * Adds item to list but returns a new SurfaceConfig built from type and size, not item.
     */
    public static SurfaceConfig addToList(List list, SurfaceConfig item, SurfaceConfig.ConfigType type, ConfigSize size) {
        list.add(item);
        return SurfaceConfig.create(type, size);
    }
    /**
     * Java string concatenation writes a null argument as "null" instead of throwing.
     */
    public static String concat(String STRING, String item,String anotherSymbol){
        return STRING+item+anotherSymbol;
    }

    /**
     * The Type is turned into text through its toString.
     */
    public static String concatType(String STRING, Type item){
        return STRING+item;
    }
    public static String concatFragment(String STRING, Fragment item,String anotherSymbol){
        return STRING+item+anotherSymbol;
    }

    public static String concatStrings(String Other, String STRING){
        return Other+STRING;
    }
    public static String concatInt(String Other, int STRING){
        return Other+STRING;
    }
    public static String concatLong(String Other, long STRING){
        return Other+STRING;
    }

    /**
     * Returns the builder rather than a String, so callers can keep appending.
     */
    public static StringBuilder newBuilder(String ssLogs) {
        StringBuilder init = new StringBuilder();
        return init.append(ssLogs);
    }

    public static StringBuilder newBuilderWithInt(String ssLogs, int packName, String storage) {
        StringBuilder builder = new StringBuilder();
        return builder.append(ssLogs).append(packName).append(storage);
    }

    /**
     * Mutates the caller's builder, and the returned text includes everything appended before; for
     * example, a builder holding "a" with 5 and "x" returns "a5x".
     */
    public static String appendInt(StringBuilder ssLogs, int name, String storage){
        ssLogs.append(name);
        ssLogs.append(storage);
        return ssLogs.toString();
    }

    public static String appendStrings(StringBuilder ssLogs, String appType, String storage){
        ssLogs.append(appType);
        ssLogs.append(storage);
        return ssLogs.toString();
    }
    public static String appendThree(StringBuilder ssLogs, String device, String appType, String storage){
        ssLogs.append(device);
        ssLogs.append(appType);
        ssLogs.append(storage);
        return ssLogs.toString();
    }
    /**
     * getPositionDescription supplies the parser's current position text, followed by storage.
     */
    public static String appendPosition(XmlPullParser parser, StringBuilder ssLogs, String storage){
        ssLogs.append(parser.getPositionDescription());
        ssLogs.append(storage);
        return ssLogs.toString();

    }

    public static StringBuilder newBuilderTwo(String ssLogs, String packName) {
        return new StringBuilder()
                .append(ssLogs)
                .append(packName);
    }
    /**
     * Throws NullPointerException if the entity or its bank list is null, and otherwise returns
     * whatever getBank returns.
     */
    public static List requireBanks(BankEntity banks){
        Objects.requireNonNull(banks);
        List<BankItem> list = banks.getBank();
        Objects.requireNonNull(list);
        return list;
    }


    public static void submitList(ApiClient apiClient, List list){
        // The response is handled by a new DefaultCallback created for each call.
        apiClient.setDeviceInfo(list,new DefaultCallback<>());
    }

    /**
     * Adds first and second to separate lists and returns a fresh SurfaceCombination, not second.
     */
    public static SurfaceCombination addBoth(List list, SurfaceConfig first, ArrayList list1, SurfaceCombination second){
        list.add(first);
        list1.add(second);
        return new SurfaceCombination();
    }
    public static void cancelWithMessage(String cancel,CallbackToFutureAdapter.Completer<?> completer){
        // Hands the completer an OperationCanceledException carrying the given text.
        completer.setException(new CameraControl.OperationCanceledException(cancel));

    }
    /**
     * Adds a space, then the view, its adapter, layout manager and context, each turned into text
     * through toString.
     */
    public static String appendRecyclerDescription(RecyclerView appRecyclerView,StringBuilder ssLogs){
        ssLogs.append(" " + appRecyclerView + ", adapter:" + appRecyclerView.getAdapter() + ", layout:" + appRecyclerView.getLayoutManager() + ", context:" + appRecyclerView.getContext());
        return ssLogs.toString();
    }
    /**
     * name is the log tag, and the whole accumulated builder text is logged at debug level.
     */
    public static void logFragment(StringBuilder ssLogs, Fragment fragment,String name){
        ssLogs.append(fragment);
        Log.d(name,ssLogs.toString());
    }
    /**
     * randomInt is a String appended as text, and name is the log tag for a warning-level entry.
     */
    public static void logWarn(StringBuilder ssLogs, String fragment,String randomInt,String name){
        ssLogs.append(fragment);
        ssLogs.append(randomInt);
        Log.w(name,ssLogs.toString());
    }
    public static void logWarn3(StringBuilder ssLogs, String fragment,String randomInt,String simulator,String name){
        ssLogs.append(fragment);
        ssLogs.append(randomInt);
        ssLogs.append(simulator);
        Log.w(name,ssLogs.toString());
    }

    /**
     * The simple name appears twice, around name; for example, String.class, "->" and "!" on an
     * empty builder give "String->String!".
     */
    public static String appendSimpleNames(Class classes, StringBuilder ssLogs, String name, String storage){
        ssLogs.append(classes.getSimpleName());
        ssLogs.append(name);
        ssLogs.append(classes.getSimpleName());
        ssLogs.append(storage);
        return ssLogs.toString();
    }

    /**
     * Creates a new StorageFactory on every call and returns the PrefsStore it yields through a lazy of the given mode.
     */
    public static Object resolveValue(Context context, LazyThreadSafetyMode mode){
        StorageFactory storage = new StorageFactory(context);

        // getValue runs the StorageFactory initializer at once, so the value is built during this
        // call.
        return kotlin.LazyKt.lazy(mode, storage).getValue();
    }

    /**
     * The payload of an event report, for example ["895"].
     */
    public static List<Object> buildEventParams(String... params){
        // Copies the values into a modifiable ArrayList, unlike the fixed-size list Arrays.asList
        // returns.
        return new ArrayList<Object>(java.util.Arrays.asList(params));
    }

}
