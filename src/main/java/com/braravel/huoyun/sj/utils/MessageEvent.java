/*
 * Wraps a single text message in a final field that is set once, at construction.
 */
package com.braravel.huoyun.sj.utils;

public class MessageEvent {

    public final String message;

    public MessageEvent(String message) {
        this.message = message;
    }
}
