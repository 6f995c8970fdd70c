/*
 * One link of LinkedQueue, holding a nullable value and a next pointer that stays null at the
 * tail.
 */
package app.network

class Node<T>(var value: T? = null) {
    // 下一个指针
    var next: Node<T?>? = null
}
