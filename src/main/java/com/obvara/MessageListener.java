package com.obvara;

/** Receives each message a Notifier broadcasts. */
public interface MessageListener {
    void broadcast(String message);
}
