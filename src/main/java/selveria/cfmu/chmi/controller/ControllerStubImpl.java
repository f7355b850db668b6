/*
 * Wraps a Controller delegate so that each call made through the ControllerStub interface reaches
 * the delegate on the Swing event dispatch thread. Each public method writes an enter trace and
 * packs its arguments into a private Runnable. It then runs that Runnable in place when already on
 * the event dispatch thread, or hands it to SwingUtilities.invokeAndWait and blocks until it has
 * finished. The Runnable forwards to the delegate returned by the inherited getDelegate(). For the
 * three methods with a result, it stores that result in a field that the outer method reads after
 * the hand-off. Failures are caught, logged and printed rather than rethrown, so a result may come
 * back null.
 */
package selveria.cfmu.chmi.controller;

import selveria.cfmu.chmi.log.LoggerAccess;

import java.lang.reflect.InvocationTargetException;

import javax.swing.SwingUtilities;

/**
 * The type parameter lets getDelegate() yield a DELEGATE on which the Controller methods below can
 * be called. The inner Runnables are non-static so that they can reach it through the enclosing
 * instance.
 */
public class ControllerStubImpl<DELEGATE extends Controller> 
  extends TaskStatusListenerStubImpl<DELEGATE> 
  implements ControllerStub 
{
  /**
   * Functional constructor: Binds the functional delegate to the 
   * stub environment.
   * @param delegate implementation delegate.
   */
  public ControllerStubImpl(final DELEGATE delegate)
  {
    // Hands the delegate to the superclass. The Runnables below reach it only through
    // getDelegate(), evaluated when each one runs rather than when it is built.
    super(delegate);
  }
  
  /**
   * Textual Constant for the method start-listener.
   */
  private static final String _START_LISTENER = "start(selveria.cfmu.chmi.model.IProcedureStatusListener _listener)";
  
  /**
   * Textual Constant for the method notifyStartProcedureStatus-status.
   */
  private static final String _NOTIFYSTARTPROCEDURESTATUS_STATUS = "notifyStartProcedureStatus(selveria.cfmu.chmi.model.ProcedureStatus _status)";
  
  /**
   * Textual Constant for the method prepareShutdown-listener.
   */
  private static final String _PREPARESHUTDOWN_LISTENER = "prepareShutdown(selveria.cfmu.chmi.model.IProcedureStatusListener _listener)";
  
  /**
   * Textual Constant for the method notifyShutdownStatus-status.
   */
  private static final String _NOTIFYSHUTDOWNSTATUS_STATUS = "notifyShutdownStatus(selveria.cfmu.chmi.model.ProcedureStatus _status)";
  
  /**
   * Textual Constant for the method shutdown-void.
   */
  private static final String _SHUTDOWN = "shutdown()";
  
  /**
   * Textual Constant for the method prepareDRChange-currentDr,nextDr,listener.
   */
  private static final String _PREPAREDRCHANGE_CURRENTDR_NEXTDR_LISTENER = "prepareDRChange(selveria.cfmu.chmi.model.ChmiDataRelease _currentDr, selveria.cfmu.chmi.model.ChmiDataRelease _nextDr, selveria.cfmu.chmi.model.IProcedureStatusListener _listener)";
  
  /**
   * Textual Constant for the method notifyDRChangePreparationStatus-status.
   */
  private static final String _NOTIFYDRCHANGEPREPARATIONSTATUS_STATUS = "notifyDRChangePreparationStatus(selveria.cfmu.chmi.model.ProcedureStatus _status)";
  
  /**
   * Textual Constant for the method dataReleaseChanged-previousDr,newDr.
   */
  private static final String _DATARELEASECHANGED_PREVIOUSDR_NEWDR = "dataReleaseChanged(selveria.cfmu.chmi.model.ChmiDataRelease _previousDr, selveria.cfmu.chmi.model.ChmiDataRelease _newDr)";
  
  /**
   * Textual Constant for the method notifyMessage-level,title,primaryText,secondaryText,options.
   */
  private static final String _NOTIFYMESSAGE_LEVEL_TITLE_PRIMARYTEXT_SECONDARYTEXT_OPTIONS = "notifyMessage(selveria.cfmu.chmi.model.MessageLevel _level, java.lang.String _title, java.lang.String _primaryText, java.lang.String _secondaryText, selveria.cfmu.chmi.model.PromptOptions _options)";
  
  /**
   * Textual Constant for the method showMessage-message.
   */
  private static final String _SHOWMESSAGE_MESSAGE = "showMessage(java.lang.String _message)";
  
  /**
   * Textual Constant for the method getState-void.
   */
  private static final String _GETSTATE = "getState()";
  
  /**
   * Textual Constant for the method getName-void.
   */
  private static final String _GETNAME = "getName()";
  
  /** {@inheritDoc} */
  @Override
  public void start(final selveria.cfmu.chmi.model.IProcedureStatusListener _listener)
  {
    // Trace lines come in pairs. Enter and leave are written on the caller's thread, and start and
    // complete on the thread that runs the delegate. A log with enter and leave but no complete
    // means the delegate call did not finish normally.
    LoggerAccess.getLogger().trace("enter "+_START_LISTENER);
    // The arguments go into final fields of a fresh Runnable, so the same values reach the
    // delegate whichever thread runs it. A new instance per call means concurrent callers never
    // share one.
    final START_LISTENER_Runnable runnable = new START_LISTENER_Runnable(
      _listener);
    // On the event dispatch thread the Runnable must run in place, because invokeAndWait called
    // from that thread throws an Error instead of waiting on itself.
    if (SwingUtilities.isEventDispatchThread())
    {
      try
      {
        // Runs synchronously, so any Throwable from the delegate arrives here directly and
        // unwrapped.
        runnable.run();
      }
      catch (Throwable t)
      {
        // The Throwable is logged under this method's signature constant and then swallowed, so
        // the caller sees a normal return.
        LoggerAccess.getLogger().log(_START_LISTENER, t);
        // Also writes the stack trace to standard error, in addition to the logger entry.
        t.printStackTrace();
      }
    }
    else
    {
      try
      {
        // Queues the Runnable on the event dispatch thread and blocks this thread until it has
        // run. An exception from the delegate comes back wrapped in InvocationTargetException.
        SwingUtilities.invokeAndWait(runnable);
      }
      catch (InterruptedException e)
      {
        // Interrupted while waiting. The Runnable is already queued and may still run after this
        // method has returned.
        LoggerAccess.getLogger().log(_START_LISTENER, e);
        e.printStackTrace();
        // Catching InterruptedException clears the thread's interrupt flag. Setting it again lets
        // code further up this thread still see the interruption.
        Thread.currentThread().interrupt();
      }
      catch (InvocationTargetException e)
      {
        // Its cause is the delegate's own exception. It is logged but not rethrown, just as in the
        // in-place branch.
        LoggerAccess.getLogger().log(_START_LISTENER, e);
        e.printStackTrace();
      }
      catch (Throwable t)
      {
        // Catches anything else from the hand-off so that no failure escapes to the caller.
        LoggerAccess.getLogger().log(_START_LISTENER, t);
        t.printStackTrace();
      }
    }
    // Reached on both branches and after any caught failure, so each enter line gets a matching
    // leave line.
    LoggerAccess.getLogger().trace("leave "+_START_LISTENER);
  }
  
  /**
   * Inner Class to delegate start-listener to the wrapped delegate.
   */
  private final class START_LISTENER_Runnable
    implements Runnable
  {
    /**
     * Local store of the listener parameter.
     */
    private final selveria.cfmu.chmi.model.IProcedureStatusListener _listener;
    
    /**
     * Constructor setting the method parameters to the local store.
     */
    START_LISTENER_Runnable(
      final selveria.cfmu.chmi.model.IProcedureStatusListener _listener)
    {
      super();
      // The listener is stored as passed, with no null check, so a null listener reaches the
      // delegate unchanged.
      this._listener = _listener;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void run()
    {
      // In both branches of start this runs on the event dispatch thread, so the start and
      // complete lines come from that thread.
      LoggerAccess.getLogger().trace("start "+_START_LISTENER);
      // getDelegate() is resolved against the enclosing ControllerStubImpl instance at the moment
      // run() executes.
      getDelegate().start(_listener);
      // Skipped if the delegate throws, because nothing in run() catches. The handlers in the
      // outer method deal with the failure.
      LoggerAccess.getLogger().trace("complete "+_START_LISTENER);
    }
  } /* start-listener Inner Class end. */
  
  /** {@inheritDoc} */
  @Override
  public void notifyStartProcedureStatus(
    final selveria.cfmu.chmi.model.ProcedureStatus _status)
  {
    // Follows the same dispatch pattern as start: one Runnable per call, run in place on the event
    // dispatch thread, or handed over with invokeAndWait from any other thread.
    LoggerAccess.getLogger().trace("enter "+_NOTIFYSTARTPROCEDURESTATUS_STATUS);
    final NOTIFYSTARTPROCEDURESTATUS_STATUS_Runnable runnable = new NOTIFYSTARTPROCEDURESTATUS_STATUS_Runnable(
      _status);
    if (SwingUtilities.isEventDispatchThread())
    {
      try
      {
        runnable.run();
      }
      catch (Throwable t)
      {
        LoggerAccess.getLogger().log(_NOTIFYSTARTPROCEDURESTATUS_STATUS, t);
        t.printStackTrace();
      }
    }
    else
    {
      try
      {
        // The calling thread stays blocked for the whole delegate call, so a slow status handler
        // delays this caller as well.
        SwingUtilities.invokeAndWait(runnable);
      }
      catch (InterruptedException e)
      {
        LoggerAccess.getLogger().log(_NOTIFYSTARTPROCEDURESTATUS_STATUS, e);
        e.printStackTrace();
        // The interrupt flag is set again as in start. The status already queued may still reach
        // the delegate later.
        Thread.currentThread().interrupt();
      }
      catch (InvocationTargetException e)
      {
        LoggerAccess.getLogger().log(_NOTIFYSTARTPROCEDURESTATUS_STATUS, e);
        e.printStackTrace();
      }
      catch (Throwable t)
      {
        LoggerAccess.getLogger().log(_NOTIFYSTARTPROCEDURESTATUS_STATUS, t);
        t.printStackTrace();
      }
    }
    LoggerAccess.getLogger().trace("leave "+_NOTIFYSTARTPROCEDURESTATUS_STATUS);
  }
  
  /**
   * Inner Class to delegate notifyStartProcedureStatus-status to the wrapped delegate.
   */
  private final class NOTIFYSTARTPROCEDURESTATUS_STATUS_Runnable
    implements Runnable
  {
    /**
     * Local store of the status parameter.
     */
    private final selveria.cfmu.chmi.model.ProcedureStatus _status;
    
    /**
     * Constructor setting the method parameters to the local store.
     */
    NOTIFYSTARTPROCEDURESTATUS_STATUS_Runnable(
      final selveria.cfmu.chmi.model.ProcedureStatus _status)
    {
      super();
      // Keeps the reference the caller passed, so the delegate receives that same object.
      this._status = _status;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void run()
    {
      LoggerAccess.getLogger().trace("start "+_NOTIFYSTARTPROCEDURESTATUS_STATUS);
      // Runs on the event dispatch thread whichever branch scheduled it.
      getDelegate().notifyStartProcedureStatus(_status);
      LoggerAccess.getLogger().trace("complete "+_NOTIFYSTARTPROCEDURESTATUS_STATUS);
    }
  } /* notifyStartProcedureStatus-status Inner Class end. */
  
  /** {@inheritDoc} */
  @Override
  public void prepareShutdown(
    final selveria.cfmu.chmi.model.IProcedureStatusListener _listener)
  {
    // This method returns as soon as the delegate's prepareShutdown has returned. Any later use of
    // the listener is up to the delegate, not to this stub.
    LoggerAccess.getLogger().trace("enter "+_PREPARESHUTDOWN_LISTENER);
    final PREPARESHUTDOWN_LISTENER_Runnable runnable = new PREPARESHUTDOWN_LISTENER_Runnable(
      _listener);
    if (SwingUtilities.isEventDispatchThread())
    {
      try
      {
        // Direct call: prepareShutdown on the delegate finishes before the leave trace is written.
        runnable.run();
      }
      catch (Throwable t)
      {
        LoggerAccess.getLogger().log(_PREPARESHUTDOWN_LISTENER, t);
        t.printStackTrace();
      }
    }
    else
    {
      try
      {
        // Blocks until the delegate's prepareShutdown has returned on the event dispatch thread,
        // or until this thread is interrupted.
        SwingUtilities.invokeAndWait(runnable);
      }
      catch (InterruptedException e)
      {
        LoggerAccess.getLogger().log(_PREPARESHUTDOWN_LISTENER, e);
        e.printStackTrace();
        Thread.currentThread().interrupt();
      }
      catch (InvocationTargetException e)
      {
        LoggerAccess.getLogger().log(_PREPARESHUTDOWN_LISTENER, e);
        e.printStackTrace();
      }
      catch (Throwable t)
      {
        LoggerAccess.getLogger().log(_PREPARESHUTDOWN_LISTENER, t);
        t.printStackTrace();
      }
    }
    LoggerAccess.getLogger().trace("leave "+_PREPARESHUTDOWN_LISTENER);
  }
  
  /**
   * Inner Class to delegate prepareShutdown-listener to the wrapped delegate.
   */
  private final class PREPARESHUTDOWN_LISTENER_Runnable
    implements Runnable
  {
    /**
     * Local store of the listener parameter.
     */
    private final selveria.cfmu.chmi.model.IProcedureStatusListener _listener;
    
    /**
     * Constructor setting the method parameters to the local store.
     */
    PREPARESHUTDOWN_LISTENER_Runnable(
      final selveria.cfmu.chmi.model.IProcedureStatusListener _listener)
    {
      super();
      // The listener is kept by reference; the Runnable makes no copy or wrapper of it.
      this._listener = _listener;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void run()
    {
      LoggerAccess.getLogger().trace("start "+_PREPARESHUTDOWN_LISTENER);
      // The listener is forwarded unchanged, so whatever callbacks the delegate makes go straight
      // to the caller's listener.
      getDelegate().prepareShutdown(_listener);
      LoggerAccess.getLogger().trace("complete "+_PREPARESHUTDOWN_LISTENER);
    }
  } /* prepareShutdown-listener Inner Class end. */
  
  /** {@inheritDoc} */
  @Override
  public void notifyShutdownStatus(
    final selveria.cfmu.chmi.model.ProcedureStatus _status)
  {
    // Same pattern again. No value comes back, so the Runnable is not read after the hand-off.
    LoggerAccess.getLogger().trace("enter "+_NOTIFYSHUTDOWNSTATUS_STATUS);
    final NOTIFYSHUTDOWNSTATUS_STATUS_Runnable runnable = new NOTIFYSHUTDOWNSTATUS_STATUS_Runnable(
      _status);
    if (SwingUtilities.isEventDispatchThread())
    {
      try
      {
        runnable.run();
      }
      catch (Throwable t)
      {
        LoggerAccess.getLogger().log(_NOTIFYSHUTDOWNSTATUS_STATUS, t);
        t.printStackTrace();
      }
    }
    else
    {
      try
      {
        // Waits for the delegate to finish handling the shutdown status before this method traces
        // leave.
        SwingUtilities.invokeAndWait(runnable);
      }
      catch (InterruptedException e)
      {
        LoggerAccess.getLogger().log(_NOTIFYSHUTDOWNSTATUS_STATUS, e);
        e.printStackTrace();
        // The interrupt flag is restored for callers on this thread, though the queued status may
        // still be handled afterwards.
        Thread.currentThread().interrupt();
      }
      catch (InvocationTargetException e)
      {
        LoggerAccess.getLogger().log(_NOTIFYSHUTDOWNSTATUS_STATUS, e);
        e.printStackTrace();
      }
      catch (Throwable t)
      {
        LoggerAccess.getLogger().log(_NOTIFYSHUTDOWNSTATUS_STATUS, t);
        t.printStackTrace();
      }
    }
    LoggerAccess.getLogger().trace("leave "+_NOTIFYSHUTDOWNSTATUS_STATUS);
  }
  
  /**
   * Inner Class to delegate notifyShutdownStatus-status to the wrapped delegate.
   */
  private final class NOTIFYSHUTDOWNSTATUS_STATUS_Runnable
    implements Runnable
  {
    /**
     * Local store of the status parameter.
     */
    private final selveria.cfmu.chmi.model.ProcedureStatus _status;
    
    /**
     * Constructor setting the method parameters to the local store.
     */
    NOTIFYSHUTDOWNSTATUS_STATUS_Runnable(
      final selveria.cfmu.chmi.model.ProcedureStatus _status)
    {
      super();
      this._status = _status;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void run()
    {
      LoggerAccess.getLogger().trace("start "+_NOTIFYSHUTDOWNSTATUS_STATUS);
      // The status object reaches the delegate exactly as the caller supplied it.
      getDelegate().notifyShutdownStatus(_status);
      LoggerAccess.getLogger().trace("complete "+_NOTIFYSHUTDOWNSTATUS_STATUS);
    }
  } /* notifyShutdownStatus-status Inner Class end. */
  
  /** {@inheritDoc} */
  @Override
  public void shutdown()
  {
    // Takes no arguments, so its Runnable carries no fields. Dispatch and error handling are
    // otherwise the same as in start.
    LoggerAccess.getLogger().trace("enter "+_SHUTDOWN);
    final SHUTDOWN_Runnable runnable = new SHUTDOWN_Runnable();
    if (SwingUtilities.isEventDispatchThread())
    {
      try
      {
        runnable.run();
      }
      catch (Throwable t)
      {
        LoggerAccess.getLogger().log(_SHUTDOWN, t);
        // A failing shutdown in the delegate is only logged. This method gives its caller no sign
        // of the failure.
        t.printStackTrace();
      }
    }
    else
    {
      try
      {
        // Blocks until the delegate's shutdown has run on the event dispatch thread, or until the
        // wait is interrupted.
        SwingUtilities.invokeAndWait(runnable);
      }
      catch (InterruptedException e)
      {
        LoggerAccess.getLogger().log(_SHUTDOWN, e);
        e.printStackTrace();
        Thread.currentThread().interrupt();
      }
      catch (InvocationTargetException e)
      {
        LoggerAccess.getLogger().log(_SHUTDOWN, e);
        e.printStackTrace();
      }
      catch (Throwable t)
      {
        LoggerAccess.getLogger().log(_SHUTDOWN, t);
        t.printStackTrace();
      }
    }
    LoggerAccess.getLogger().trace("leave "+_SHUTDOWN);
  }
  
  /**
   * Inner Class to delegate shutdown-void to the wrapped delegate.
   */
  private final class SHUTDOWN_Runnable
    implements Runnable
  {
    /**
     * Default constructor.
     */
    SHUTDOWN_Runnable()
    {
      super();
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void run()
    {
      LoggerAccess.getLogger().trace("start "+_SHUTDOWN);
      // The only work done on the event dispatch thread for this call, bracketed by the start and
      // complete traces.
      getDelegate().shutdown();
      LoggerAccess.getLogger().trace("complete "+_SHUTDOWN);
    }
  } /* shutdown-void Inner Class end. */
  
  /** {@inheritDoc} */
  @Override
  public void prepareDRChange(
    final selveria.cfmu.chmi.model.ChmiDataRelease _currentDr,
    final selveria.cfmu.chmi.model.ChmiDataRelease _nextDr,
    final selveria.cfmu.chmi.model.IProcedureStatusListener _listener)
  {
    LoggerAccess.getLogger().trace("enter "+_PREPAREDRCHANGE_CURRENTDR_NEXTDR_LISTENER);
    // Captures both data releases and the listener together, so all three reach the delegate in
    // one call on the event dispatch thread.
    final PREPAREDRCHANGE_CURRENTDR_NEXTDR_LISTENER_Runnable runnable = new PREPAREDRCHANGE_CURRENTDR_NEXTDR_LISTENER_Runnable(
      _currentDr, _nextDr, _listener);
    if (SwingUtilities.isEventDispatchThread())
    {
      try
      {
        runnable.run();
      }
      catch (Throwable t)
      {
        LoggerAccess.getLogger().log(_PREPAREDRCHANGE_CURRENTDR_NEXTDR_LISTENER, t);
        t.printStackTrace();
      }
    }
    else
    {
      try
      {
        // Blocks the caller while the delegate prepares the change on the event dispatch thread.
        SwingUtilities.invokeAndWait(runnable);
      }
      catch (InterruptedException e)
      {
        LoggerAccess.getLogger().log(_PREPAREDRCHANGE_CURRENTDR_NEXTDR_LISTENER, e);
        e.printStackTrace();
        // The interrupt flag is restored, but the queued preparation may still run after this
        // method returns.
        Thread.currentThread().interrupt();
      }
      catch (InvocationTargetException e)
      {
        LoggerAccess.getLogger().log(_PREPAREDRCHANGE_CURRENTDR_NEXTDR_LISTENER, e);
        e.printStackTrace();
      }
      catch (Throwable t)
      {
        LoggerAccess.getLogger().log(_PREPAREDRCHANGE_CURRENTDR_NEXTDR_LISTENER, t);
        t.printStackTrace();
      }
    }
    LoggerAccess.getLogger().trace("leave "+_PREPAREDRCHANGE_CURRENTDR_NEXTDR_LISTENER);
  }
  
  /**
   * Inner Class to delegate prepareDRChange-currentDr,nextDr,listener to the wrapped delegate.
   */
  private final class PREPAREDRCHANGE_CURRENTDR_NEXTDR_LISTENER_Runnable
    implements Runnable
  {
    /**
     * Local store of the currentDr parameter.
     */
    private final selveria.cfmu.chmi.model.ChmiDataRelease _currentDr;
    
    /**
     * Local store of the nextDr parameter.
     */
    private final selveria.cfmu.chmi.model.ChmiDataRelease _nextDr;
    
    /**
     * Local store of the listener parameter.
     */
    private final selveria.cfmu.chmi.model.IProcedureStatusListener _listener;
    
    /**
     * Constructor setting the method parameters to the local store.
     */
    PREPAREDRCHANGE_CURRENTDR_NEXTDR_LISTENER_Runnable(
      final selveria.cfmu.chmi.model.ChmiDataRelease _currentDr,
      final selveria.cfmu.chmi.model.ChmiDataRelease _nextDr,
      final selveria.cfmu.chmi.model.IProcedureStatusListener _listener)
    {
      super();
      // Fields are assigned in parameter order. The delegate gets them positionally, so mixing up
      // currentDr and nextDr here would swap them in the delegate call.
      this._currentDr = _currentDr;
      this._nextDr = _nextDr;
      this._listener = _listener;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void run()
    {
      LoggerAccess.getLogger().trace("start "+_PREPAREDRCHANGE_CURRENTDR_NEXTDR_LISTENER);
      // Forwards the three stored values in the same order the caller gave them.
      getDelegate().prepareDRChange(_currentDr, _nextDr, _listener);
      LoggerAccess.getLogger().trace("complete "+_PREPAREDRCHANGE_CURRENTDR_NEXTDR_LISTENER);
    }
  } /* prepareDRChange-currentDr,nextDr,listener Inner Class end. */
  
  /** {@inheritDoc} */
  @Override
  public void notifyDRChangePreparationStatus(
    final selveria.cfmu.chmi.model.ProcedureStatus _status)
  {
    // Same dispatch pattern, with a single ProcedureStatus captured for the delegate.
    LoggerAccess.getLogger().trace("enter "+_NOTIFYDRCHANGEPREPARATIONSTATUS_STATUS);
    final NOTIFYDRCHANGEPREPARATIONSTATUS_STATUS_Runnable runnable = new NOTIFYDRCHANGEPREPARATIONSTATUS_STATUS_Runnable(
      _status);
    if (SwingUtilities.isEventDispatchThread())
    {
      try
      {
        runnable.run();
      }
      catch (Throwable t)
      {
        LoggerAccess.getLogger().log(_NOTIFYDRCHANGEPREPARATIONSTATUS_STATUS, t);
        t.printStackTrace();
      }
    }
    else
    {
      try
      {
        // The caller waits until the delegate has handled the preparation status.
        SwingUtilities.invokeAndWait(runnable);
      }
      catch (InterruptedException e)
      {
        LoggerAccess.getLogger().log(_NOTIFYDRCHANGEPREPARATIONSTATUS_STATUS, e);
        e.printStackTrace();
        // Interruption is recorded on this thread again, and the queued status may still be
        // delivered.
        Thread.currentThread().interrupt();
      }
      catch (InvocationTargetException e)
      {
        LoggerAccess.getLogger().log(_NOTIFYDRCHANGEPREPARATIONSTATUS_STATUS, e);
        e.printStackTrace();
      }
      catch (Throwable t)
      {
        LoggerAccess.getLogger().log(_NOTIFYDRCHANGEPREPARATIONSTATUS_STATUS, t);
        t.printStackTrace();
      }
    }
    LoggerAccess.getLogger().trace("leave "+_NOTIFYDRCHANGEPREPARATIONSTATUS_STATUS);
  }
  
  /**
   * Inner Class to delegate notifyDRChangePreparationStatus-status to the wrapped delegate.
   */
  private final class NOTIFYDRCHANGEPREPARATIONSTATUS_STATUS_Runnable
    implements Runnable
  {
    /**
     * Local store of the status parameter.
     */
    private final selveria.cfmu.chmi.model.ProcedureStatus _status;
    
    /**
     * Constructor setting the method parameters to the local store.
     */
    NOTIFYDRCHANGEPREPARATIONSTATUS_STATUS_Runnable(
      final selveria.cfmu.chmi.model.ProcedureStatus _status)
    {
      super();
      this._status = _status;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void run()
    {
      LoggerAccess.getLogger().trace("start "+_NOTIFYDRCHANGEPREPARATIONSTATUS_STATUS);
      // Runs on the event dispatch thread in both branches.
      getDelegate().notifyDRChangePreparationStatus(_status);
      LoggerAccess.getLogger().trace("complete "+_NOTIFYDRCHANGEPREPARATIONSTATUS_STATUS);
    }
  } /* notifyDRChangePreparationStatus-status Inner Class end. */
  
  /** {@inheritDoc} */
  @Override
  public void dataReleaseChanged(
    final selveria.cfmu.chmi.model.ChmiDataRelease _previousDr,
    final selveria.cfmu.chmi.model.ChmiDataRelease _newDr)
  {
    LoggerAccess.getLogger().trace("enter "+_DATARELEASECHANGED_PREVIOUSDR_NEWDR);
    // The previous and new releases are captured in that order and passed to the delegate in the
    // same order.
    final DATARELEASECHANGED_PREVIOUSDR_NEWDR_Runnable runnable = new DATARELEASECHANGED_PREVIOUSDR_NEWDR_Runnable(
      _previousDr, _newDr);
    if (SwingUtilities.isEventDispatchThread())
    {
      try
      {
        runnable.run();
      }
      catch (Throwable t)
      {
        LoggerAccess.getLogger().log(_DATARELEASECHANGED_PREVIOUSDR_NEWDR, t);
        t.printStackTrace();
      }
    }
    else
    {
      try
      {
        // Blocks until the delegate has handled the release change on the event dispatch thread.
        SwingUtilities.invokeAndWait(runnable);
      }
      catch (InterruptedException e)
      {
        LoggerAccess.getLogger().log(_DATARELEASECHANGED_PREVIOUSDR_NEWDR, e);
        e.printStackTrace();
        Thread.currentThread().interrupt();
      }
      catch (InvocationTargetException e)
      {
        LoggerAccess.getLogger().log(_DATARELEASECHANGED_PREVIOUSDR_NEWDR, e);
        e.printStackTrace();
      }
      catch (Throwable t)
      {
        LoggerAccess.getLogger().log(_DATARELEASECHANGED_PREVIOUSDR_NEWDR, t);
        t.printStackTrace();
      }
    }
    LoggerAccess.getLogger().trace("leave "+_DATARELEASECHANGED_PREVIOUSDR_NEWDR);
  }
  
  /**
   * Inner Class to delegate dataReleaseChanged-previousDr,newDr to the wrapped delegate.
   */
  private final class DATARELEASECHANGED_PREVIOUSDR_NEWDR_Runnable
    implements Runnable
  {
    /**
     * Local store of the previousDr parameter.
     */
    private final selveria.cfmu.chmi.model.ChmiDataRelease _previousDr;
    
    /**
     * Local store of the newDr parameter.
     */
    private final selveria.cfmu.chmi.model.ChmiDataRelease _newDr;
    
    /**
     * Constructor setting the method parameters to the local store.
     */
    DATARELEASECHANGED_PREVIOUSDR_NEWDR_Runnable(
      final selveria.cfmu.chmi.model.ChmiDataRelease _previousDr,
      final selveria.cfmu.chmi.model.ChmiDataRelease _newDr)
    {
      super();
      // Stored as given. A null for either release is passed straight through to the delegate.
      this._previousDr = _previousDr;
      this._newDr = _newDr;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void run()
    {
      LoggerAccess.getLogger().trace("start "+_DATARELEASECHANGED_PREVIOUSDR_NEWDR);
      // The only delegate call for this method. If it throws, the complete trace line is skipped.
      getDelegate().dataReleaseChanged(_previousDr, _newDr);
      LoggerAccess.getLogger().trace("complete "+_DATARELEASECHANGED_PREVIOUSDR_NEWDR);
    }
  } /* dataReleaseChanged-previousDr,newDr Inner Class end. */
  
  /** {@inheritDoc} */
  @Override
  public selveria.cfmu.chmi.model.PromptChoices notifyMessage(
    final selveria.cfmu.chmi.model.MessageLevel _level,
    final java.lang.String _title,
    final java.lang.String _primaryText,
    final java.lang.String _secondaryText,
    final selveria.cfmu.chmi.model.PromptOptions _options)
  {
    LoggerAccess.getLogger().trace("enter "+_NOTIFYMESSAGE_LEVEL_TITLE_PRIMARYTEXT_SECONDARYTEXT_OPTIONS);
    // All five arguments, including _secondaryText, are captured before the hand-off. The runnable
    // is kept so its result can be read once the call completes.
    final NOTIFYMESSAGE_LEVEL_TITLE_PRIMARYTEXT_SECONDARYTEXT_OPTIONS_Runnable runnable = new NOTIFYMESSAGE_LEVEL_TITLE_PRIMARYTEXT_SECONDARYTEXT_OPTIONS_Runnable(
      _level, _title, _primaryText, _secondaryText, _options);
    if (SwingUtilities.isEventDispatchThread())
    {
      try
      {
        // Running in place sets runnable.returnValue before it is read at the end of this method.
        runnable.run();
      }
      catch (Throwable t)
      {
        // If the delegate throws, returnValue is never assigned and stays null, and that null is
        // what this method returns.
        LoggerAccess.getLogger().log(_NOTIFYMESSAGE_LEVEL_TITLE_PRIMARYTEXT_SECONDARYTEXT_OPTIONS, t);
        t.printStackTrace();
      }
    }
    else
    {
      try
      {
        // invokeAndWait returns only after run() has finished, so on normal return the field
        // already holds the delegate's answer.
        SwingUtilities.invokeAndWait(runnable);
      }
      catch (InterruptedException e)
      {
        LoggerAccess.getLogger().log(_NOTIFYMESSAGE_LEVEL_TITLE_PRIMARYTEXT_SECONDARYTEXT_OPTIONS, e);
        e.printStackTrace();
        // The Runnable may not have run yet when the wait is interrupted, so the value returned
        // below can be null even if the delegate answers later.
        Thread.currentThread().interrupt();
      }
      catch (InvocationTargetException e)
      {
        LoggerAccess.getLogger().log(_NOTIFYMESSAGE_LEVEL_TITLE_PRIMARYTEXT_SECONDARYTEXT_OPTIONS, e);
        e.printStackTrace();
      }
      catch (Throwable t)
      {
        LoggerAccess.getLogger().log(_NOTIFYMESSAGE_LEVEL_TITLE_PRIMARYTEXT_SECONDARYTEXT_OPTIONS, t);
        t.printStackTrace();
      }
    }
    LoggerAccess.getLogger().trace("leave "+_NOTIFYMESSAGE_LEVEL_TITLE_PRIMARYTEXT_SECONDARYTEXT_OPTIONS);
    // Read after either branch. The result is null whenever the delegate threw or had not run, so
    // callers must handle a null PromptChoices.
    return runnable.returnValue;
  }
  
  /**
   * Inner Class to delegate notifyMessage-level,title,primaryText,secondaryText,options to the wrapped delegate.
   */
  private final class NOTIFYMESSAGE_LEVEL_TITLE_PRIMARYTEXT_SECONDARYTEXT_OPTIONS_Runnable
    implements Runnable
  {
    /**
     * Local store of the level parameter.
     */
    private final selveria.cfmu.chmi.model.MessageLevel _level;
    
    /**
     * Local store of the title parameter.
     */
    private final java.lang.String _title;
    
    /**
     * Local store of the primaryText parameter.
     */
    private final java.lang.String _primaryText;
    
    /**
     * Local store of the secondaryText parameter.
     */
    private final java.lang.String _secondaryText;
    
    /**
     * Local store of the options parameter.
     */
    private final selveria.cfmu.chmi.model.PromptOptions _options;
    
    /**
     * Return value of the method.
     */
    private selveria.cfmu.chmi.model.PromptChoices returnValue;
  
    /**
     * Constructor setting the method parameters to the local store.
     */
    NOTIFYMESSAGE_LEVEL_TITLE_PRIMARYTEXT_SECONDARYTEXT_OPTIONS_Runnable(
      final selveria.cfmu.chmi.model.MessageLevel _level,
      final java.lang.String _title,
      final java.lang.String _primaryText,
      final java.lang.String _secondaryText,
      final selveria.cfmu.chmi.model.PromptOptions _options)
    {
      super();
      // The five fields keep the caller's values in parameter order for the single delegate call
      // in run().
      this._level = _level;
      this._title = _title;
      this._primaryText = _primaryText;
      this._secondaryText = _secondaryText;
      this._options = _options;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void run()
    {
      LoggerAccess.getLogger().trace("start "+_NOTIFYMESSAGE_LEVEL_TITLE_PRIMARYTEXT_SECONDARYTEXT_OPTIONS);
      // Stores the delegate's answer in a field rather than returning it, because Runnable.run
      // cannot return a value. The outer method reads it afterwards.
      returnValue = getDelegate().notifyMessage(_level, _title, _primaryText, _secondaryText, _options);
      LoggerAccess.getLogger().trace("complete "+_NOTIFYMESSAGE_LEVEL_TITLE_PRIMARYTEXT_SECONDARYTEXT_OPTIONS);
    }
  } /* notifyMessage-level,title,primaryText,secondaryText,options Inner Class end. */
  
  /** {@inheritDoc} */
  @Override
  public void showMessage(
    final java.lang.String _message)
  {
    // Same pattern as the other void methods: the message is captured, dispatched, and any failure
    // is logged.
    LoggerAccess.getLogger().trace("enter "+_SHOWMESSAGE_MESSAGE);
    final SHOWMESSAGE_MESSAGE_Runnable runnable = new SHOWMESSAGE_MESSAGE_Runnable(
      _message);
    if (SwingUtilities.isEventDispatchThread())
    {
      try
      {
        runnable.run();
      }
      catch (Throwable t)
      {
        LoggerAccess.getLogger().log(_SHOWMESSAGE_MESSAGE, t);
        t.printStackTrace();
      }
    }
    else
    {
      try
      {
        // The caller blocks until the delegate has handled the message on the event dispatch
        // thread.
        SwingUtilities.invokeAndWait(runnable);
      }
      catch (InterruptedException e)
      {
        LoggerAccess.getLogger().log(_SHOWMESSAGE_MESSAGE, e);
        e.printStackTrace();
        // The interrupt flag is restored, and the message may still be shown after this method has
        // returned.
        Thread.currentThread().interrupt();
      }
      catch (InvocationTargetException e)
      {
        LoggerAccess.getLogger().log(_SHOWMESSAGE_MESSAGE, e);
        e.printStackTrace();
      }
      catch (Throwable t)
      {
        LoggerAccess.getLogger().log(_SHOWMESSAGE_MESSAGE, t);
        t.printStackTrace();
      }
    }
    LoggerAccess.getLogger().trace("leave "+_SHOWMESSAGE_MESSAGE);
  }
  
  /**
   * Inner Class to delegate showMessage-message to the wrapped delegate.
   */
  private final class SHOWMESSAGE_MESSAGE_Runnable
    implements Runnable
  {
    /**
     * Local store of the message parameter.
     */
    private final java.lang.String _message;
    
    /**
     * Constructor setting the method parameters to the local store.
     */
    SHOWMESSAGE_MESSAGE_Runnable(
      final java.lang.String _message)
    {
      super();
      // The message string is kept as passed, including null.
      this._message = _message;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void run()
    {
      LoggerAccess.getLogger().trace("start "+_SHOWMESSAGE_MESSAGE);
      // Forwards the message unchanged to the delegate on the event dispatch thread.
      getDelegate().showMessage(_message);
      LoggerAccess.getLogger().trace("complete "+_SHOWMESSAGE_MESSAGE);
    }
  } /* showMessage-message Inner Class end. */
  
  /** {@inheritDoc} */
  @Override
  public selveria.cfmu.chmi.model.ControllerState getState()
  {
    LoggerAccess.getLogger().trace("enter "+_GETSTATE);
    // Unlike the void methods, this Runnable is read again afterwards to pass the delegate's state
    // back.
    final GETSTATE_Runnable runnable = new GETSTATE_Runnable();
    if (SwingUtilities.isEventDispatchThread())
    {
      try
      {
        runnable.run();
      }
      catch (Throwable t)
      {
        // After a failure here, returnValue stays null and this method returns null.
        LoggerAccess.getLogger().log(_GETSTATE, t);
        t.printStackTrace();
      }
    }
    else
    {
      try
      {
        // Waiting guarantees the delegate has reported its state before returnValue is read below.
        SwingUtilities.invokeAndWait(runnable);
      }
      catch (InterruptedException e)
      {
        LoggerAccess.getLogger().log(_GETSTATE, e);
        e.printStackTrace();
        Thread.currentThread().interrupt();
      }
      catch (InvocationTargetException e)
      {
        LoggerAccess.getLogger().log(_GETSTATE, e);
        e.printStackTrace();
      }
      catch (Throwable t)
      {
        LoggerAccess.getLogger().log(_GETSTATE, t);
        t.printStackTrace();
      }
    }
    LoggerAccess.getLogger().trace("leave "+_GETSTATE);
    // Null when the delegate threw or the wait was interrupted. Otherwise it is the state the
    // delegate reported on the event dispatch thread.
    return runnable.returnValue;
  }
  
  /**
   * Inner Class to delegate getState-void to the wrapped delegate.
   */
  private final class GETSTATE_Runnable
    implements Runnable
  {
    /**
     * Return value of the method.
     */
    private selveria.cfmu.chmi.model.ControllerState returnValue;
  
    /**
     * Default constructor.
     */
    GETSTATE_Runnable()
    {
      super();
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void run()
    {
      LoggerAccess.getLogger().trace("start "+_GETSTATE);
      // The state is read on the event dispatch thread, in the same order as the other calls
      // queued there.
      returnValue = getDelegate().getState();
      LoggerAccess.getLogger().trace("complete "+_GETSTATE);
    }
  } /* getState-void Inner Class end. */
  
  /** {@inheritDoc} */
  @Override
  public java.lang.String getName()
  {
    LoggerAccess.getLogger().trace("enter "+_GETNAME);
    // Same shape as getState: the Runnable is kept so that its returnValue can be returned.
    final GETNAME_Runnable runnable = new GETNAME_Runnable();
    if (SwingUtilities.isEventDispatchThread())
    {
      try
      {
        runnable.run();
      }
      catch (Throwable t)
      {
        LoggerAccess.getLogger().log(_GETNAME, t);
        t.printStackTrace();
      }
    }
    else
    {
      try
      {
        // Even this simple read waits for the event dispatch thread, so a busy event dispatch
        // thread delays callers of getName.
        SwingUtilities.invokeAndWait(runnable);
      }
      catch (InterruptedException e)
      {
        LoggerAccess.getLogger().log(_GETNAME, e);
        e.printStackTrace();
        // The interrupt flag is restored. The name is then likely still unset, and null is
        // returned.
        Thread.currentThread().interrupt();
      }
      catch (InvocationTargetException e)
      {
        LoggerAccess.getLogger().log(_GETNAME, e);
        e.printStackTrace();
      }
      catch (Throwable t)
      {
        LoggerAccess.getLogger().log(_GETNAME, t);
        t.printStackTrace();
      }
    }
    LoggerAccess.getLogger().trace("leave "+_GETNAME);
    // Null if the delegate threw, if the wait was interrupted, or if the delegate itself returned
    // null.
    return runnable.returnValue;
  }
  
  /**
   * Inner Class to delegate getName-void to the wrapped delegate.
   */
  private final class GETNAME_Runnable
    implements Runnable
  {
    /**
     * Return value of the method.
     */
    private java.lang.String returnValue;
  
    /**
     * Default constructor.
     */
    GETNAME_Runnable()
    {
      super();
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void run()
    {
      LoggerAccess.getLogger().trace("start "+_GETNAME);
      // Captures the delegate's name in the field that the outer method returns.
      returnValue = getDelegate().getName();
      LoggerAccess.getLogger().trace("complete "+_GETNAME);
    }
  } /* getName-void Inner Class end. */
  
}
