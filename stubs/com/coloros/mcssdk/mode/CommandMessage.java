/*
 * Stand-in for OPPO push's com.coloros.mcssdk.mode.CommandMessage (OPPO push is not served).
 * The answer to a command (12289 = register, whose content is the register id) with its
 * response code (0 = done).
 */
package com.coloros.mcssdk.mode;

import java.io.Serializable;

public class CommandMessage implements Serializable {
    private final int command;
    private final String content;
    private final int responseCode;

    public CommandMessage(int command, String content, int responseCode) {
        this.command = command;
        this.content = content;
        this.responseCode = responseCode;
    }

    public int getCommand() {
        return command;
    }

    public String getContent() {
        return content;
    }

    public int getResponseCode() {
        return responseCode;
    }

    @Override
    public String toString() {
        return "CommandMessage{command=" + command + ", content=" + content + ", responseCode=" + responseCode + "}";
    }
}
