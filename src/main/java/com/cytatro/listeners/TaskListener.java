package com.cytatro.listeners;

import com.cytatro.ws.TaskId;

/**
 * Callback contract for a task outcome: success with its TaskId, or failure with a code and a
 * message.
 */
public interface TaskListener {

    public void success(TaskId taskId);

    public void failure(String code, String message);
}
