package selveria.cfmu.chmi.controller;

import selveria.cfmu.chmi.model.TaskStatus;

/**
 * Is told when the status of a task changes.
 */
public interface TaskStatusListener {

  /**
   * The task with the given id has a new status.
   */
  void taskStatusChanged(long _taskId, TaskStatus _status, String _message);
}
