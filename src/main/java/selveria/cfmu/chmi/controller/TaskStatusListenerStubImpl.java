/*
 * Forwards task status changes to a wrapped TaskStatusListener on the Swing event dispatch thread.
 * taskStatusChanged packs its arguments into an inner Runnable. It runs that Runnable directly
 * when already on the event dispatch thread, and otherwise hands it to
 * SwingUtilities.invokeAndWait. The Runnable reaches the delegate through getDelegate. Every
 * failure is logged and printed rather than thrown, and each call is bracketed by trace entries.
 */
package selveria.cfmu.chmi.controller;

import selveria.cfmu.chmi.log.LoggerAccess;
import selveria.cfmu.chmi.model.TaskStatus;

import java.lang.reflect.InvocationTargetException;

import javax.swing.SwingUtilities;

public class TaskStatusListenerStubImpl<DELEGATE extends TaskStatusListener> implements TaskStatusListenerStub {

  private final DELEGATE delegate;

  /**
   * Signature text used as the label for every trace and error log entry of this method.
   */
  private static final String _TASKSTATUSCHANGED_TASKID_STATUS_MESSAGE = "taskStatusChanged(long _taskId, selveria.cfmu.chmi.model.TaskStatus _status, java.lang.String _message)";

  public TaskStatusListenerStubImpl(DELEGATE delegate) {
    this.delegate = delegate;
  }

  protected DELEGATE getDelegate() {
    return this.delegate;
  }

  @Override
  public void taskStatusChanged(long _taskId, TaskStatus _status, String _message) {
    LoggerAccess.getLogger().trace("enter " + _TASKSTATUSCHANGED_TASKID_STATUS_MESSAGE);
    // The arguments are copied into final fields so the Runnable carries the same values when it
    // runs on the event dispatch thread.
    TASKSTATUSCHANGED_TASKID_STATUS_MESSAGE_Runnable runnable = new TASKSTATUSCHANGED_TASKID_STATUS_MESSAGE_Runnable(_taskId, _status, _message);
    // The delegate is always called on the Swing event dispatch thread; callers wait for it to finish.
    if (SwingUtilities.isEventDispatchThread()) {
      try {
        // Running inline here is needed because invokeAndWait throws an Error when called from the
        // event dispatch thread itself.
        runnable.run();
      } catch (Throwable _t) {
        LoggerAccess.getLogger().log(_TASKSTATUSCHANGED_TASKID_STATUS_MESSAGE, _t);
        _t.printStackTrace();
      }
    } else {
      try {
        // Blocks until the delegate returns; an exception thrown by the delegate arrives wrapped
        // in InvocationTargetException.
        SwingUtilities.invokeAndWait(runnable);
      } catch (InterruptedException _e) {
        LoggerAccess.getLogger().log(_TASKSTATUSCHANGED_TASKID_STATUS_MESSAGE, _e);
        _e.printStackTrace();
        // The interrupted wait clears the thread's interrupt flag, so it is set again here for
        // code further up the stack.
        Thread.currentThread().interrupt();
      } catch (InvocationTargetException _e) {
        LoggerAccess.getLogger().log(_TASKSTATUSCHANGED_TASKID_STATUS_MESSAGE, _e);
        _e.printStackTrace();
      } catch (Throwable _t) {
        LoggerAccess.getLogger().log(_TASKSTATUSCHANGED_TASKID_STATUS_MESSAGE, _t);
        _t.printStackTrace();
      }
    }
    // Reached on every path, since each Throwable is caught above.
    LoggerAccess.getLogger().trace("leave " + _TASKSTATUSCHANGED_TASKID_STATUS_MESSAGE);
  }

  /**
   * A non-static inner class, so run can call getDelegate on the enclosing stub.
   */
  private final class TASKSTATUSCHANGED_TASKID_STATUS_MESSAGE_Runnable implements Runnable {
    private final long _taskId;
    private final TaskStatus _status;
    private final String _message;

    TASKSTATUSCHANGED_TASKID_STATUS_MESSAGE_Runnable(long _taskId, TaskStatus _status, String _message) {
      this._taskId = _taskId;
      this._status = _status;
      this._message = _message;
    }

    @Override public void run() {
      LoggerAccess.getLogger().trace("start " + _TASKSTATUSCHANGED_TASKID_STATUS_MESSAGE);
      getDelegate().taskStatusChanged(_taskId, _status, _message);
      LoggerAccess.getLogger().trace("complete " + _TASKSTATUSCHANGED_TASKID_STATUS_MESSAGE);
    }
  }
}
