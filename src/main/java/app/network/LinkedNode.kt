/*
 * Gives Node a second name; both refer to one type.
 */
package app.network

typealias LinkedNode<T> = Node<T>
