package selveria.cfmu.chmi.controller;

import selveria.cfmu.chmi.log.LoggerAccess;
import selveria.cfmu.chmi.model.ChmiDataRelease;
import selveria.cfmu.chmi.model.IProcedureStatusListener;
import selveria.cfmu.custom.iem.Customisation;

import java.lang.reflect.InvocationTargetException;

import javax.swing.SwingUtilities;

/**
 * Proxy for a ChmiController that runs every call on the Swing event dispatch thread (EDT) and
 * blocks the caller until that call has finished. No method lets an exception reach the caller.
 * Failures are logged and printed, and the getters then return whatever their runnable holds,
 * which is null unless the delegate call completed.
 */
public class ChmiControllerStubImpl<DELEGATE extends ChmiController> extends ControllerStubImpl<DELEGATE> implements
		ChmiControllerStub {

	//cfmu-noformat-start
	
	/**
	 * A constant string for logging of 'getCurrentDataRelease'.
	 */
	private static final String _GETCURRENTDATARELEASE = "getCurrentDataRelease()";
	/**
	 * A constant string for logging of 'initOnNewProfile'.
	 */
	private static final String _INITONNEWPROFILE = "initOnNewProfile()";
	/**
	 * A constant string for logging of 'getAccessibleDataReleaseList'.
	 */
	private static final String _GETACCESSIBLEDATARELEASELIST = "getAccessibleDataReleaseList()";
	/**
	 * A constant string for logging of 'getExistingDataReleaseList'.
	 */
	private static final String _GETEXISTINGDATARELEASELIST = "getExistingDataReleaseList()";
	/**
	 * A constant string for logging of 'setCurrentDataRelease'.
	 */
	private static final String _SETCURRENTDATARELEASE_DR_LISTENER = "setCurrentDataRelease(selveria.cfmu.chmi.model.ChmiDataRelease _dr, selveria.cfmu.chmi.model.IProcedureStatusListener _listener)";
	/**
	 * A constant string for logging of 'setAccessibleDataReleaseList'.
	 */
	private static final String _SETACCESSIBLEDATARELEASELIST_DRS = "setAccessibleDataReleaseList(java.util.List<selveria.cfmu.chmi.model.ChmiDataRelease> _drs)";
	/**
	 * A constant string for logging of 'setExistingDataReleaseList'.
	 */
	private static final String _SETEXISTINGDATARELEASELIST_DRS = "setExistingDataReleaseList(java.util.List<selveria.cfmu.chmi.model.ChmiDataRelease> _drs)";
	/**
	 * A constant string for logging of 'setInitialDataRelease'.
	 */
	private static final String _SETINITIALDATARELEASE_DR = "setInitialDataRelease(selveria.cfmu.chmi.model.ChmiDataRelease _dr)";
	/**
	 * A constant string for logging of 'showDataReleaseInfo'.
	 */
	private static final String _SHOWDATARELEASEINFO = "showDataReleaseInfo()";
	/**
	 * A constant string for logging of 'setCustomisation'.
	 */
	private static final String _SETCUSTOMISATION_CUSTOMISATION = "setCustomisation(selveria.cfmu.custom.iem.Customisation _customisation)";

	//cfmu-noformat-end


	/**
	 * Creates a <code>ChmiControllerStubImpl</code>.
	 * 
	 * @param delegate delegate to send method calls to
	 */
	public ChmiControllerStubImpl(final DELEGATE delegate) {
		super(delegate);
	}

	
	@Override	
	public ChmiDataRelease getCurrentDataRelease() {
		LoggerAccess.getLogger().trace("enter " + _GETCURRENTDATARELEASE);

		final GETCURRENTDATARELEASE_Runnable runnable = new GETCURRENTDATARELEASE_Runnable();
		// On the EDT the call runs directly, because SwingUtilities.invokeAndWait throws an Error
		// when called from the EDT itself. This branch also covers a delegate that calls back into
		// this stub from the EDT: the nested call runs inline instead of waiting on a thread that
		// is busy running its caller.
		if (SwingUtilities.isEventDispatchThread()) {
			// perform synchronous access
			try {
				// A Throwable from the delegate stops here. The "complete" trace is then skipped
				// and returnValue keeps its default of null.
				runnable.run();
			} catch (final Throwable th) { // CHECKSTYLE:IGNORE Cfmu: generic require
				LoggerAccess.getLogger().log(_GETCURRENTDATARELEASE, th);
				th.printStackTrace();
			}
		} else {
			// From any other thread the caller waits until the EDT has run the call. If the EDT is
			// busy or blocked, this caller blocks as well, so a slow delegate method stalls both
			// threads.
			try {
				// perform synchronous access
				SwingUtilities.invokeAndWait(runnable);
			} catch (final InterruptedException e) {
				// An interrupt ends only the wait. The runnable is already queued and may still
				// run on the EDT after this method has returned, so the value returned below can
				// be null even though the delegate later succeeds.
				LoggerAccess.getLogger().log(_GETCURRENTDATARELEASE, e);
				e.printStackTrace();
				Thread.currentThread().interrupt();
			} catch (final InvocationTargetException e) {
				// This wraps whatever the delegate threw while running on the EDT; getCause()
				// holds the original exception.
				LoggerAccess.getLogger().log(_GETCURRENTDATARELEASE, e);
				e.printStackTrace();
			} catch (final Throwable th) { // CHECKSTYLE:IGNORE Cfmu: generic require
				// This catches the remaining Errors and runtime exceptions, so the caller is never
				// unwound. The same pattern repeats in every method below.
				LoggerAccess.getLogger().log(_GETCURRENTDATARELEASE, th);
				th.printStackTrace();
			}
		}

		// "enter" and "leave" are logged on the calling thread, while "start" and "complete" are
		// logged on the thread that runs the delegate. The gap between "enter" and "start" is
		// therefore the time spent queued for the EDT.
		LoggerAccess.getLogger().trace("leave " + _GETCURRENTDATARELEASE);

		// This is null when the delegate threw or the wait was interrupted, and otherwise whatever
		// the delegate returned, which may itself be null. It is read only after invokeAndWait has
		// returned, so the write made on the EDT is complete.
		return runnable.returnValue;
	}

	/**
	 * A simple <code>Runnable</code> to access synchronously the {@link ChmiController#getCurrentDataRelease()}-method.
	 */
	private final class GETCURRENTDATARELEASE_Runnable implements Runnable {

		/** the return value */
		private ChmiDataRelease returnValue;

		/**
		 * Creates the runnable.
		 */
		GETCURRENTDATARELEASE_Runnable() {
			super();
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public void run() {
			// If this line appears without a matching "complete", the delegate call threw.
			LoggerAccess.getLogger().trace("start " + _GETCURRENTDATARELEASE);

			// This is written on the EDT, or on the caller's thread in the direct branch. It is
			// read by the waiting caller only after run() has ended.
			returnValue = getDelegate().getCurrentDataRelease();

			LoggerAccess.getLogger().trace("complete " + _GETCURRENTDATARELEASE);
		}
	}

	
	@Override	
	public void initOnNewProfile() {
		LoggerAccess.getLogger().trace("enter " + _INITONNEWPROFILE);

		// No arguments need capturing. The caller still blocks until the delegate has finished.
		final INITONNEWPROFILE_Runnable runnable = new INITONNEWPROFILE_Runnable();
		if (SwingUtilities.isEventDispatchThread()) {
			// perform synchronous access
			try {
				runnable.run();
			} catch (final Throwable th) { // CHECKSTYLE:IGNORE Cfmu: generic require
				LoggerAccess.getLogger().log(_INITONNEWPROFILE, th);
				th.printStackTrace();
			}
		} else {
			try {
				// perform synchronous access
				SwingUtilities.invokeAndWait(runnable);
			} catch (final InterruptedException e) {
				LoggerAccess.getLogger().log(_INITONNEWPROFILE, e);
				e.printStackTrace();
				Thread.currentThread().interrupt();
			} catch (final InvocationTargetException e) {
				LoggerAccess.getLogger().log(_INITONNEWPROFILE, e);
				e.printStackTrace();
			} catch (final Throwable th) { // CHECKSTYLE:IGNORE Cfmu: generic require
				LoggerAccess.getLogger().log(_INITONNEWPROFILE, th);
				th.printStackTrace();
			}
		}

		LoggerAccess.getLogger().trace("leave " + _INITONNEWPROFILE);
		// This is reached normally even when the delegate threw, so callers cannot tell whether
		// the call succeeded.
		return;
	}

	/**
	 * A simple <code>Runnable</code> to access synchronously the {@link ChmiController#initOnNewProfile()}-method.
	 */
	private final class INITONNEWPROFILE_Runnable implements Runnable {

		/**
		 * Creates the runnable.
		 */
		INITONNEWPROFILE_Runnable() {
			super();
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public void run() {
			LoggerAccess.getLogger().trace("start " + _INITONNEWPROFILE);

			getDelegate().initOnNewProfile();

			LoggerAccess.getLogger().trace("complete " + _INITONNEWPROFILE);
		}
	}

	
	@Override	
	public java.util.List<ChmiDataRelease> getAccessibleDataReleaseList() {
		LoggerAccess.getLogger().trace("enter " + _GETACCESSIBLEDATARELEASELIST);

		final GETACCESSIBLEDATARELEASELIST_Runnable runnable = new GETACCESSIBLEDATARELEASELIST_Runnable();
		if (SwingUtilities.isEventDispatchThread()) {
			// perform synchronous access
			try {
				runnable.run();
			} catch (final Throwable th) { // CHECKSTYLE:IGNORE Cfmu: generic require
				LoggerAccess.getLogger().log(_GETACCESSIBLEDATARELEASELIST, th);
				th.printStackTrace();
			}
		} else {
			try {
				// perform synchronous access
				SwingUtilities.invokeAndWait(runnable);
			} catch (final InterruptedException e) {
				LoggerAccess.getLogger().log(_GETACCESSIBLEDATARELEASELIST, e);
				e.printStackTrace();
				Thread.currentThread().interrupt();
			} catch (final InvocationTargetException e) {
				LoggerAccess.getLogger().log(_GETACCESSIBLEDATARELEASELIST, e);
				e.printStackTrace();
			} catch (final Throwable th) { // CHECKSTYLE:IGNORE Cfmu: generic require
				LoggerAccess.getLogger().log(_GETACCESSIBLEDATARELEASELIST, th);
				th.printStackTrace();
			}
		}

		LoggerAccess.getLogger().trace("leave " + _GETACCESSIBLEDATARELEASELIST);

		// This is null when the delegate threw or the wait was interrupted, as in
		// getCurrentDataRelease.
		return runnable.returnValue;
	}

	/**
	 * A simple <code>Runnable</code> to access synchronously the {@link ChmiController#getAccessibleDataReleaseList()}-method.
	 */
	private final class GETACCESSIBLEDATARELEASELIST_Runnable implements Runnable {

		/** the return value */
		private java.util.List<ChmiDataRelease> returnValue;

		/**
		 * Creates the runnable.
		 */
		GETACCESSIBLEDATARELEASELIST_Runnable() {
			super();
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public void run() {
			LoggerAccess.getLogger().trace("start " + _GETACCESSIBLEDATARELEASELIST);

			// This is the delegate's list object itself, passed through without a copy.
			returnValue = getDelegate().getAccessibleDataReleaseList();

			LoggerAccess.getLogger().trace("complete " + _GETACCESSIBLEDATARELEASELIST);
		}
	}

	
	@Override	
	public java.util.List<ChmiDataRelease> getExistingDataReleaseList() {
		LoggerAccess.getLogger().trace("enter " + _GETEXISTINGDATARELEASELIST);

		final GETEXISTINGDATARELEASELIST_Runnable runnable = new GETEXISTINGDATARELEASELIST_Runnable();
		if (SwingUtilities.isEventDispatchThread()) {
			// perform synchronous access
			try {
				runnable.run();
			} catch (final Throwable th) { // CHECKSTYLE:IGNORE Cfmu: generic require
				LoggerAccess.getLogger().log(_GETEXISTINGDATARELEASELIST, th);
				th.printStackTrace();
			}
		} else {
			try {
				// perform synchronous access
				SwingUtilities.invokeAndWait(runnable);
			} catch (final InterruptedException e) {
				LoggerAccess.getLogger().log(_GETEXISTINGDATARELEASELIST, e);
				e.printStackTrace();
				Thread.currentThread().interrupt();
			} catch (final InvocationTargetException e) {
				LoggerAccess.getLogger().log(_GETEXISTINGDATARELEASELIST, e);
				e.printStackTrace();
			} catch (final Throwable th) { // CHECKSTYLE:IGNORE Cfmu: generic require
				LoggerAccess.getLogger().log(_GETEXISTINGDATARELEASELIST, th);
				th.printStackTrace();
			}
		}

		LoggerAccess.getLogger().trace("leave " + _GETEXISTINGDATARELEASELIST);

		// This is null when the delegate threw or the wait was interrupted, as in
		// getCurrentDataRelease.
		return runnable.returnValue;
	}

	/**
	 * A simple <code>Runnable</code> to access synchronously the {@link ChmiController#getExistingDataReleaseList()}-method.
	 */
	private final class GETEXISTINGDATARELEASELIST_Runnable implements Runnable {

		/** the return value */
		private java.util.List<ChmiDataRelease> returnValue;

		/**
		 * Creates the runnable.
		 */
		GETEXISTINGDATARELEASELIST_Runnable() {
			super();
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public void run() {
			LoggerAccess.getLogger().trace("start " + _GETEXISTINGDATARELEASELIST);

			// This is the delegate's list object itself, passed through without a copy.
			returnValue = getDelegate().getExistingDataReleaseList();

			LoggerAccess.getLogger().trace("complete " + _GETEXISTINGDATARELEASELIST);
		}
	}

	
	@Override	
	public void setCurrentDataRelease(final ChmiDataRelease _dr, final IProcedureStatusListener _listener) {
		LoggerAccess.getLogger().trace("enter " + _SETCURRENTDATARELEASE_DR_LISTENER);

		// The arguments are kept in final fields of the runnable because the call may run later on
		// the EDT. They are passed on unchanged, including null values.
		final SETCURRENTDATARELEASE_DR_LISTENER_Runnable runnable = new SETCURRENTDATARELEASE_DR_LISTENER_Runnable(_dr, _listener);
		if (SwingUtilities.isEventDispatchThread()) {
			// perform synchronous access
			try {
				runnable.run();
			} catch (final Throwable th) { // CHECKSTYLE:IGNORE Cfmu: generic require
				LoggerAccess.getLogger().log(_SETCURRENTDATARELEASE_DR_LISTENER, th);
				th.printStackTrace();
			}
		} else {
			try {
				// perform synchronous access
				SwingUtilities.invokeAndWait(runnable);
			} catch (final InterruptedException e) {
				LoggerAccess.getLogger().log(_SETCURRENTDATARELEASE_DR_LISTENER, e);
				e.printStackTrace();
				Thread.currentThread().interrupt();
			} catch (final InvocationTargetException e) {
				LoggerAccess.getLogger().log(_SETCURRENTDATARELEASE_DR_LISTENER, e);
				e.printStackTrace();
			} catch (final Throwable th) { // CHECKSTYLE:IGNORE Cfmu: generic require
				LoggerAccess.getLogger().log(_SETCURRENTDATARELEASE_DR_LISTENER, th);
				th.printStackTrace();
			}
		}

		LoggerAccess.getLogger().trace("leave " + _SETCURRENTDATARELEASE_DR_LISTENER);
		// This is reached normally even when the delegate threw, so the caller cannot tell whether
		// the new data release was applied.
		return;
	}

	/**
	 * A simple <code>Runnable</code> to access synchronously the {@link ChmiController#setCurrentDataRelease(ChmiDataRelease, IProcedureStatusListener)}-method.
	 */
	private final class SETCURRENTDATARELEASE_DR_LISTENER_Runnable implements Runnable {

		/** the '_dr' parameter of the delegate method */
		private final ChmiDataRelease _dr;

		/** the '_listener' parameter of the delegate method */
		private final IProcedureStatusListener _listener;

		/**
		 * Creates the runnable.
		 * @param _dr the '_dr' parameter of the delegate method
		 * @param _listener the '_listener' parameter of the delegate method
		 */
		SETCURRENTDATARELEASE_DR_LISTENER_Runnable(final ChmiDataRelease _dr, final IProcedureStatusListener _listener) {
			super();
			this._dr = _dr;
			this._listener = _listener;
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public void run() {
			LoggerAccess.getLogger().trace("start " + _SETCURRENTDATARELEASE_DR_LISTENER);

			// The listener is passed on as given and is not invoked by this stub. Any callbacks
			// the delegate makes to it start on whatever thread the delegate uses.
			getDelegate().setCurrentDataRelease(_dr, _listener);

			LoggerAccess.getLogger().trace("complete " + _SETCURRENTDATARELEASE_DR_LISTENER);
		}
	}

	
	@Override	
	public void setAccessibleDataReleaseList(final java.util.List<ChmiDataRelease> _drs) {
		LoggerAccess.getLogger().trace("enter " + _SETACCESSIBLEDATARELEASELIST_DRS);

		// Only the list reference is stored, not a copy. Changes the caller makes to the list
		// before the EDT runs the call are seen by the delegate.
		final SETACCESSIBLEDATARELEASELIST_DRS_Runnable runnable = new SETACCESSIBLEDATARELEASELIST_DRS_Runnable(_drs);
		if (SwingUtilities.isEventDispatchThread()) {
			// perform synchronous access
			try {
				runnable.run();
			} catch (final Throwable th) { // CHECKSTYLE:IGNORE Cfmu: generic require
				LoggerAccess.getLogger().log(_SETACCESSIBLEDATARELEASELIST_DRS, th);
				th.printStackTrace();
			}
		} else {
			try {
				// perform synchronous access
				SwingUtilities.invokeAndWait(runnable);
			} catch (final InterruptedException e) {
				LoggerAccess.getLogger().log(_SETACCESSIBLEDATARELEASELIST_DRS, e);
				e.printStackTrace();
				Thread.currentThread().interrupt();
			} catch (final InvocationTargetException e) {
				LoggerAccess.getLogger().log(_SETACCESSIBLEDATARELEASELIST_DRS, e);
				e.printStackTrace();
			} catch (final Throwable th) { // CHECKSTYLE:IGNORE Cfmu: generic require
				LoggerAccess.getLogger().log(_SETACCESSIBLEDATARELEASELIST_DRS, th);
				th.printStackTrace();
			}
		}

		LoggerAccess.getLogger().trace("leave " + _SETACCESSIBLEDATARELEASELIST_DRS);
		return;
	}

	/**
	 * A simple <code>Runnable</code> to access synchronously the {@link ChmiController#setAccessibleDataReleaseList(java.util.List)}-method.
	 */
	private final class SETACCESSIBLEDATARELEASELIST_DRS_Runnable implements Runnable {

		/** the '_drs' parameter of the delegate method */
		private final java.util.List<ChmiDataRelease> _drs;

		/**
		 * Creates the runnable.
		 * @param _drs the '_drs' parameter of the delegate method
		 */
		SETACCESSIBLEDATARELEASELIST_DRS_Runnable(final java.util.List<ChmiDataRelease> _drs) {
			super();
			this._drs = _drs;
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public void run() {
			LoggerAccess.getLogger().trace("start " + _SETACCESSIBLEDATARELEASELIST_DRS);

			getDelegate().setAccessibleDataReleaseList(_drs);

			LoggerAccess.getLogger().trace("complete " + _SETACCESSIBLEDATARELEASELIST_DRS);
		}
	}

	
	@Override	
	public void setExistingDataReleaseList(final java.util.List<ChmiDataRelease> _drs) {
		LoggerAccess.getLogger().trace("enter " + _SETEXISTINGDATARELEASELIST_DRS);

		// Only the list reference is stored, not a copy. Changes the caller makes to the list
		// before the EDT runs the call are seen by the delegate.
		final SETEXISTINGDATARELEASELIST_DRS_Runnable runnable = new SETEXISTINGDATARELEASELIST_DRS_Runnable(_drs);
		if (SwingUtilities.isEventDispatchThread()) {
			// perform synchronous access
			try {
				runnable.run();
			} catch (final Throwable th) { // CHECKSTYLE:IGNORE Cfmu: generic require
				LoggerAccess.getLogger().log(_SETEXISTINGDATARELEASELIST_DRS, th);
				th.printStackTrace();
			}
		} else {
			try {
				// perform synchronous access
				SwingUtilities.invokeAndWait(runnable);
			} catch (final InterruptedException e) {
				LoggerAccess.getLogger().log(_SETEXISTINGDATARELEASELIST_DRS, e);
				e.printStackTrace();
				Thread.currentThread().interrupt();
			} catch (final InvocationTargetException e) {
				LoggerAccess.getLogger().log(_SETEXISTINGDATARELEASELIST_DRS, e);
				e.printStackTrace();
			} catch (final Throwable th) { // CHECKSTYLE:IGNORE Cfmu: generic require
				LoggerAccess.getLogger().log(_SETEXISTINGDATARELEASELIST_DRS, th);
				th.printStackTrace();
			}
		}

		LoggerAccess.getLogger().trace("leave " + _SETEXISTINGDATARELEASELIST_DRS);
		return;
	}

	/**
	 * A simple <code>Runnable</code> to access synchronously the {@link ChmiController#setExistingDataReleaseList(java.util.List)}-method.
	 */
	private final class SETEXISTINGDATARELEASELIST_DRS_Runnable implements Runnable {

		/** the '_drs' parameter of the delegate method */
		private final java.util.List<ChmiDataRelease> _drs;

		/**
		 * Creates the runnable.
		 * @param _drs the '_drs' parameter of the delegate method
		 */
		SETEXISTINGDATARELEASELIST_DRS_Runnable(final java.util.List<ChmiDataRelease> _drs) {
			super();
			this._drs = _drs;
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public void run() {
			LoggerAccess.getLogger().trace("start " + _SETEXISTINGDATARELEASELIST_DRS);

			getDelegate().setExistingDataReleaseList(_drs);

			LoggerAccess.getLogger().trace("complete " + _SETEXISTINGDATARELEASELIST_DRS);
		}
	}

	
	@Override	
	public void setInitialDataRelease(final ChmiDataRelease _dr) {
		LoggerAccess.getLogger().trace("enter " + _SETINITIALDATARELEASE_DR);

		// The argument is captured for use on the EDT and is passed on unchanged, null included.
		final SETINITIALDATARELEASE_DR_Runnable runnable = new SETINITIALDATARELEASE_DR_Runnable(_dr);
		if (SwingUtilities.isEventDispatchThread()) {
			// perform synchronous access
			try {
				runnable.run();
			} catch (final Throwable th) { // CHECKSTYLE:IGNORE Cfmu: generic require
				LoggerAccess.getLogger().log(_SETINITIALDATARELEASE_DR, th);
				th.printStackTrace();
			}
		} else {
			try {
				// perform synchronous access
				SwingUtilities.invokeAndWait(runnable);
			} catch (final InterruptedException e) {
				LoggerAccess.getLogger().log(_SETINITIALDATARELEASE_DR, e);
				e.printStackTrace();
				Thread.currentThread().interrupt();
			} catch (final InvocationTargetException e) {
				LoggerAccess.getLogger().log(_SETINITIALDATARELEASE_DR, e);
				e.printStackTrace();
			} catch (final Throwable th) { // CHECKSTYLE:IGNORE Cfmu: generic require
				LoggerAccess.getLogger().log(_SETINITIALDATARELEASE_DR, th);
				th.printStackTrace();
			}
		}

		LoggerAccess.getLogger().trace("leave " + _SETINITIALDATARELEASE_DR);
		return;
	}

	/**
	 * A simple <code>Runnable</code> to access synchronously the {@link ChmiController#setInitialDataRelease(ChmiDataRelease)}-method.
	 */
	private final class SETINITIALDATARELEASE_DR_Runnable implements Runnable {

		/** the '_dr' parameter of the delegate method */
		private final ChmiDataRelease _dr;

		/**
		 * Creates the runnable.
		 * @param _dr the '_dr' parameter of the delegate method
		 */
		SETINITIALDATARELEASE_DR_Runnable(final ChmiDataRelease _dr) {
			super();
			this._dr = _dr;
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public void run() {
			LoggerAccess.getLogger().trace("start " + _SETINITIALDATARELEASE_DR);

			getDelegate().setInitialDataRelease(_dr);

			LoggerAccess.getLogger().trace("complete " + _SETINITIALDATARELEASE_DR);
		}
	}

	
	@Override	
	public void showDataReleaseInfo() {
		LoggerAccess.getLogger().trace("enter " + _SHOWDATARELEASEINFO);

		// This blocks the calling thread for as long as the delegate call takes on the EDT. When
		// called on the EDT, it blocks event handling for the same time.
		final SHOWDATARELEASEINFO_Runnable runnable = new SHOWDATARELEASEINFO_Runnable();
		if (SwingUtilities.isEventDispatchThread()) {
			// perform synchronous access
			try {
				runnable.run();
			} catch (final Throwable th) { // CHECKSTYLE:IGNORE Cfmu: generic require
				LoggerAccess.getLogger().log(_SHOWDATARELEASEINFO, th);
				th.printStackTrace();
			}
		} else {
			try {
				// perform synchronous access
				SwingUtilities.invokeAndWait(runnable);
			} catch (final InterruptedException e) {
				LoggerAccess.getLogger().log(_SHOWDATARELEASEINFO, e);
				e.printStackTrace();
				Thread.currentThread().interrupt();
			} catch (final InvocationTargetException e) {
				LoggerAccess.getLogger().log(_SHOWDATARELEASEINFO, e);
				e.printStackTrace();
			} catch (final Throwable th) { // CHECKSTYLE:IGNORE Cfmu: generic require
				LoggerAccess.getLogger().log(_SHOWDATARELEASEINFO, th);
				th.printStackTrace();
			}
		}

		// This is logged even when the delegate threw, so "leave" alone does not signal success.
		LoggerAccess.getLogger().trace("leave " + _SHOWDATARELEASEINFO);
		return;
	}

	/**
	 * A simple <code>Runnable</code> to access synchronously the {@link ChmiController#showDataReleaseInfo()}-method.
	 */
	private final class SHOWDATARELEASEINFO_Runnable implements Runnable {

		/**
		 * Creates the runnable.
		 */
		SHOWDATARELEASEINFO_Runnable() {
			super();
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public void run() {
			LoggerAccess.getLogger().trace("start " + _SHOWDATARELEASEINFO);

			getDelegate().showDataReleaseInfo();

			LoggerAccess.getLogger().trace("complete " + _SHOWDATARELEASEINFO);
		}
	}

	
	@Override	
	public void setCustomisation(final Customisation _customisation) {
		LoggerAccess.getLogger().trace("enter " + _SETCUSTOMISATION_CUSTOMISATION);

		// The argument is captured for use on the EDT and is passed on unchanged, null included.
		final SETCUSTOMISATION_CUSTOMISATION_Runnable runnable = new SETCUSTOMISATION_CUSTOMISATION_Runnable(_customisation);
		if (SwingUtilities.isEventDispatchThread()) {
			// perform synchronous access
			try {
				runnable.run();
			} catch (final Throwable th) { // CHECKSTYLE:IGNORE Cfmu: generic require
				LoggerAccess.getLogger().log(_SETCUSTOMISATION_CUSTOMISATION, th);
				th.printStackTrace();
			}
		} else {
			try {
				// perform synchronous access
				SwingUtilities.invokeAndWait(runnable);
			} catch (final InterruptedException e) {
				LoggerAccess.getLogger().log(_SETCUSTOMISATION_CUSTOMISATION, e);
				e.printStackTrace();
				Thread.currentThread().interrupt();
			} catch (final InvocationTargetException e) {
				LoggerAccess.getLogger().log(_SETCUSTOMISATION_CUSTOMISATION, e);
				e.printStackTrace();
			} catch (final Throwable th) { // CHECKSTYLE:IGNORE Cfmu: generic require
				LoggerAccess.getLogger().log(_SETCUSTOMISATION_CUSTOMISATION, th);
				th.printStackTrace();
			}
		}

		// This is logged even when the delegate threw, so "leave" alone does not signal success.
		LoggerAccess.getLogger().trace("leave " + _SETCUSTOMISATION_CUSTOMISATION);
		return;
	}

	/**
	 * A simple <code>Runnable</code> to access synchronously the {@link ChmiController#setCustomisation(Customisation)}-method.
	 */
	private final class SETCUSTOMISATION_CUSTOMISATION_Runnable implements Runnable {

		/** the '_customisation' parameter of the delegate method */
		private final Customisation _customisation;

		/**
		 * Creates the runnable.
		 * @param _customisation the '_customisation' parameter of the delegate method
		 */
		SETCUSTOMISATION_CUSTOMISATION_Runnable(final Customisation _customisation) {
			super();
			this._customisation = _customisation;
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public void run() {
			LoggerAccess.getLogger().trace("start " + _SETCUSTOMISATION_CUSTOMISATION);

			getDelegate().setCustomisation(_customisation);

			LoggerAccess.getLogger().trace("complete " + _SETCUSTOMISATION_CUSTOMISATION);
		}
	}

	
}
