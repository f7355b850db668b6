/*
 * Forwards printing status notifications to a UIController delegate on the Swing event dispatch
 * thread; ControllerStubImpl holds the delegate, which is read back through getDelegate.
 * notifyPrintingStatus wraps the status in an inner Runnable. It runs that Runnable in place when
 * already on the event dispatch thread and otherwise waits on SwingUtilities.invokeAndWait. All
 * failures are logged and printed, never passed to the caller.
 */
package selveria.cfmu.chmi.controller;

import selveria.cfmu.chmi.log.LoggerAccess;
import selveria.cfmu.chmi.model.ProcedureStatus;

import java.lang.reflect.InvocationTargetException;

import javax.swing.SwingUtilities;

public class UIControllerStubImpl<DELEGATE extends UIController> extends ControllerStubImpl<DELEGATE> implements UIControllerStub {

  /**
   * Signature text that labels each trace and error log entry written by notifyPrintingStatus.
   */
  private static final String _NOTIFYPRINTINGSTATUS_STATUS = "notifyPrintingStatus(selveria.cfmu.chmi.model.ProcedureStatus _status)";

  public UIControllerStubImpl(DELEGATE delegate) {
    super(delegate);
  }

  @Override
  public void notifyPrintingStatus(ProcedureStatus _status) {
    LoggerAccess.getLogger().trace("enter " + _NOTIFYPRINTINGSTATUS_STATUS);
    NOTIFYPRINTINGSTATUS_STATUS_Runnable runnable = new NOTIFYPRINTINGSTATUS_STATUS_Runnable(_status);
    // The delegate is always called on the Swing event dispatch thread; callers wait for it to finish.
    if (SwingUtilities.isEventDispatchThread()) {
      try {
        // Called directly because invokeAndWait cannot be used from the event dispatch thread.
        runnable.run();
      } catch (Throwable _t) {
        LoggerAccess.getLogger().log(_NOTIFYPRINTINGSTATUS_STATUS, _t);
        _t.printStackTrace();
      }
    } else {
      try {
        // Waits for the delegate to finish; a delegate exception comes back as
        // InvocationTargetException.
        SwingUtilities.invokeAndWait(runnable);
      } catch (InterruptedException _e) {
        LoggerAccess.getLogger().log(_NOTIFYPRINTINGSTATUS_STATUS, _e);
        _e.printStackTrace();
        // Restores the interrupt flag that the interrupted wait cleared.
        Thread.currentThread().interrupt();
      } catch (InvocationTargetException _e) {
        LoggerAccess.getLogger().log(_NOTIFYPRINTINGSTATUS_STATUS, _e);
        _e.printStackTrace();
      } catch (Throwable _t) {
        LoggerAccess.getLogger().log(_NOTIFYPRINTINGSTATUS_STATUS, _t);
        _t.printStackTrace();
      }
    }
    LoggerAccess.getLogger().trace("leave " + _NOTIFYPRINTINGSTATUS_STATUS);
  }

  private final class NOTIFYPRINTINGSTATUS_STATUS_Runnable implements Runnable {
    private final ProcedureStatus _status;

    NOTIFYPRINTINGSTATUS_STATUS_Runnable(ProcedureStatus _status) {
      this._status = _status;
    }

    @Override public void run() {
      LoggerAccess.getLogger().trace("start " + _NOTIFYPRINTINGSTATUS_STATUS);
      getDelegate().notifyPrintingStatus(_status);
      LoggerAccess.getLogger().trace("complete " + _NOTIFYPRINTINGSTATUS_STATUS);
    }
  }
}
