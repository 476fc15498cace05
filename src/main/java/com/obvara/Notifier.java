package com.obvara;

/** Hands a message to every listener added to it. */
public interface Notifier {
    void broadcast(String message);

    void addListener(MessageListener listener);
}
