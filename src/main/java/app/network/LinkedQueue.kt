/*
 * Singly linked, append-only queue: head starts as an empty node that the first add fills, later
 * values chain behind tail, and size counts each add.
 */
package app.network

class LinkedQueue<T> {
    // 队列头(初始为空节点)
    var head: Node<T?> = Node()
    // 队列尾(指向末尾节点)
    var tail: Node<T?>? = head
    // 存放元素的个数
    var size = 0

    // 在队列尾部添加元素
    fun add(value: T?) {
        // 如果头节点的元素为空，直接将头节点的元素(value)指向传入的元素
        if (head.value == null) {
            // While head still holds null, for example after add(null), the next add overwrites
            // head but size still grows.
            head.value = value
            size++
            return
        }
        // 否则将新元素放入新的Node节点
        val node: Node<T?> = Node(value)
        // 手动更新尾节点的next指针
        tail!!.next = node
        // 把尾节点作为新的Node节点
        tail = node
        // 更新元素个数
        size++
    }

}
