/*
 * Relays each broadcast message to every registered listener in the order they were added, holding
 * them in a copy-on-write list that iteration reads as a snapshot.
 */
package com.obvara;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ListenerRegistry implements Notifier {

    public List<MessageListener> listeners = new CopyOnWriteArrayList<>();

    @Override
    public void broadcast(String message) {
        if (!listeners.isEmpty()) {
            for (MessageListener listener : listeners) {
                // An exception thrown by one listener ends the loop, so listeners after it do not
                // receive that message.
                listener.broadcast(message);
            }
        }
    }

    @Override
    public void addListener(MessageListener listener) {
        listeners.add(listener);
    }
}
