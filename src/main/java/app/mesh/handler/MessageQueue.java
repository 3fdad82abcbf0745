/*
 * Keeps pending socket requests in a double-ended queue whose three methods are synchronized on
 * the queue object. enqueue appends at the tail, pushFront inserts at the head so that request is
 * taken next, and takeMessage removes from the head.
 */
package app.mesh.handler;

import java.util.ArrayDeque;

import app.mesh.core.net.socket.SocketRequest2;

/**
 * 消息队列
 */
public class MessageQueue {

    /**
     * 消息队列的数据
     */
    public volatile ArrayDeque<SocketRequest2> messages = new ArrayDeque<>();

    /**
     * 获取下一个可用的消息
     *
     * @return 消息
     */
    public synchronized SocketRequest2 takeMessage() {


        // poll returns null rather than throwing when the deque is empty, so callers must check
        // the result.
        return messages.poll();
    }


    /**
     * 将消息放入队列最前
     *
     * @param request 消息
     */
    public synchronized void pushFront(SocketRequest2 request) {
        // ArrayDeque throws NullPointerException on null elements, so null is ignored here
        // instead.
        if (request == null) {
            return;
        }
        messages.offerFirst(request);
    }

    /**
     * 将消息放入队列最后
     *
     * @param request 消息
     */
    public synchronized void enqueue(SocketRequest2 request) {
        if (request == null) {
            return;
        }
        messages.offer(request);
    }


}
