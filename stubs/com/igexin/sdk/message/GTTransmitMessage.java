/*
 * Stand-in for Getui push's com.igexin.sdk.message.GTTransmitMessage (Getui is not served).
 * A pass-through message: its payload bytes (the app reads them as JSON).
 */
package com.igexin.sdk.message;

public class GTTransmitMessage {
    private final byte[] payload;

    public GTTransmitMessage(byte[] payload) {
        this.payload = payload;
    }

    public byte[] getPayload() {
        return payload;
    }
}
