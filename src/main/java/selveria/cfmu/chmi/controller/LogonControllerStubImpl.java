/*
 * Moves every logon controller call onto the Swing event dispatch thread and blocks the caller
 * until the delegate has finished. Each public method packs its arguments into its own private
 * Runnable. That Runnable's run() calls the delegate's method of the same name and, where there is
 * a result, stores it in a returnValue field. The method runs the Runnable directly when already
 * on the dispatch thread, and otherwise through SwingUtilities.invokeAndWait, then returns the
 * stored field. Any throwable is logged under the method's signature string and printed rather
 * than rethrown, so a failed call yields null or false.
 */
package selveria.cfmu.chmi.controller;

import selveria.cfmu.chmi.access.Profile;
import selveria.cfmu.chmi.log.LoggerAccess;
import selveria.cfmu.chmi.model.Credentials;
import selveria.cfmu.chmi.model.RoleDomain;
import selveria.cfmu.common.iem.UserRole;
import selveria.cfmu.custom.iem.Customisation;

import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.Map;

import javax.swing.SwingUtilities;

/**
 * Wraps a LogonController of type DELEGATE that the constructor hands to ControllerStubImpl. Every
 * inner Runnable fetches the delegate through getDelegate() inside run(), so the lookup happens on
 * whichever thread executes the call. Because the same interface methods are exposed here, callers
 * can use the stub in place of the controller.
 */
public class LogonControllerStubImpl<DELEGATE extends LogonController> extends ControllerStubImpl<DELEGATE> implements LogonControllerStub {

    /**
     * Each constant is the readable signature of one forwarded method and is used only as text. It
     * prefixes the enter, leave, start and complete trace lines and labels the error log entry. If
     * a method is renamed or its parameters change, the matching string must be edited by hand or
     * the logs will name the wrong signature.
     */
    private static final String _SHOWWWWPASSWORDDIALOG_MESSAGE_PREVIOUSUSERNAME_MODAL = "showWWWPasswordDialog(java.lang.String _message, java.lang.String _previousUserName, boolean _modal)";
    private static final String _SHOWPROXYPASSWORDDIALOG_MESSAGE_PREVIOUSUSERNAME_MODAL = "showProxyPasswordDialog(java.lang.String _message, java.lang.String _previousUserName, boolean _modal)";
    private static final String _SHOWACEPASSCODEDIALOG_MESSAGE_PREVIOUSUSERNAME_MODAL = "showAcePasscodeDialog(java.lang.String _message, java.lang.String _previousUserName, boolean _modal)";
    private static final String _SHOWACENEXTPASSCODEDIALOG_MESSAGE_PREVIOUSUSERNAME_MODAL = "showAceNextPasscodeDialog(java.lang.String _message, java.lang.String _previousUserName, boolean _modal)";
    private static final String _SHOWACENEWPINCODEDIALOG_MESSAGE_MODAL = "showAceNewPincodeDialog(java.lang.String _message, boolean _modal)";
    /**
     * The generic map type is spelled out in full, so the logged label shows exactly which
     * parameter shape the forwarded selectRoleAndDomain accepts.
     */
    private static final String _SELECTROLEANDDOMAIN_ROLETODOMAINMAP = "selectRoleAndDomain(java.util.Map<selveria.cfmu.common.iem.UserRole,java.util.List<java.lang.String>> _roleToDomainMap)";
    /**
     * No-argument methods get a signature with empty parentheses, so they are found in the trace
     * log the same way as the others.
     */
    private static final String _VALIDATECERTIFICATES = "validateCertificates()";
    private static final String _LOGINCANCELLED = "loginCancelled()";
    private static final String _LOGINFAILED_CAUSE = "loginFailed(java.lang.String _cause)";
    private static final String _LOGINSUCCEEDED = "loginSucceeded()";
    private static final String _SETPROFILE_PROFILE_HASMULTIPLEROLEDOMAINCOMBINATIONS = "setProfile(selveria.cfmu.chmi.access.Profile _profile, boolean _hasMultipleRoleDomainCombinations)";
    private static final String _SETKEEPALIVESESSION_KEEPALIVE = "setKeepAliveSession(boolean _keepAlive)";
    private static final String _RESTARTFOLLOWINGSHUTDOWN = "restartFollowingShutdown()";
    private static final String _SETCUSTOMISATION_CUSTOMISATION = "setCustomisation(selveria.cfmu.custom.iem.Customisation _customisation)";

    /**
     * Nothing is stored in this class itself. This constructor does no null check, so a problem
     * with the delegate would only show up later inside a Runnable, where it is logged and
     * swallowed like any other failure.
     */
    public LogonControllerStubImpl(final DELEGATE delegate) {
        super(delegate);
    }

    /**
     * Asks the delegate's showWWWPasswordDialog for Credentials and hands back what it returned.
     * The result travels through the Runnable's returnValue field because Runnable.run() cannot
     * return a value. If the delegate throws, that field is never assigned and this method returns
     * null.
     */
    public Credentials showWWWPasswordDialog(final String _message, final String _previousUserName, final boolean _modal) {
        // Trace order off the dispatch thread: enter on the caller, then start and complete on the
        // dispatch thread, then leave on the caller. If the delegate throws, complete is missing
        // but leave still appears, which shows where the call stopped.
        LoggerAccess.getLogger().trace("enter " + _SHOWWWWPASSWORDDIALOG_MESSAGE_PREVIOUSUSERNAME_MODAL);
        // A new Runnable is built on every call, so two threads calling at once never share one
        // returnValue field.
        final SHOWWWWPASSWORDDIALOG_MESSAGE_PREVIOUSUSERNAME_MODAL_Runnable runnable = new SHOWWWWPASSWORDDIALOG_MESSAGE_PREVIOUSUSERNAME_MODAL_Runnable(_message, _previousUserName, _modal);
        // The dispatch thread test is needed because SwingUtilities.invokeAndWait throws an Error
        // when called from that thread. Running the Runnable directly there keeps this branch
        // synchronous too, so both branches return only after the delegate call has ended.
        if (SwingUtilities.isEventDispatchThread()) {
            try {
                runnable.run();
            } catch (Throwable t) {
                // On this path anything the delegate throws, unchecked exceptions and Errors
                // included, is logged and printed here and not propagated. The caller therefore
                // cannot tell a failure apart from a delegate that returned null.
                LoggerAccess.getLogger().log(_SHOWWWWPASSWORDDIALOG_MESSAGE_PREVIOUSUSERNAME_MODAL, t);
                t.printStackTrace();
            }
        } else {
            try {
                // Blocks the calling thread until the dispatch thread has run the Runnable. A
                // normal return from invokeAndWait also makes run()'s write to returnValue visible
                // to this thread without volatile or locking.
                SwingUtilities.invokeAndWait(runnable);
            } catch (InterruptedException e) {
                // When the wait is interrupted, invokeAndWait returns early while the Runnable
                // stays queued and may still run later. The value returned below is then normally
                // null, even though the delegate may execute afterwards.
                LoggerAccess.getLogger().log(_SHOWWWWPASSWORDDIALOG_MESSAGE_PREVIOUSUSERNAME_MODAL, e);
                e.printStackTrace();
                // Sets the interrupt flag again, because catching InterruptedException cleared it,
                // so code further up the calling thread can still see the interruption.
                Thread.currentThread().interrupt();
            } catch (InvocationTargetException e) {
                // The delegate threw inside run(), and invokeAndWait wrapped that throwable. The
                // wrapper, with the real cause inside it, is what gets logged here.
                LoggerAccess.getLogger().log(_SHOWWWWPASSWORDDIALOG_MESSAGE_PREVIOUSUSERNAME_MODAL, e);
                e.printStackTrace();
            } catch (Throwable t) {
                // Catches anything left over, such as an Error raised by invokeAndWait itself, so
                // this method never throws to its caller.
                LoggerAccess.getLogger().log(_SHOWWWWPASSWORDDIALOG_MESSAGE_PREVIOUSUSERNAME_MODAL, t);
                t.printStackTrace();
            }
        }
        LoggerAccess.getLogger().trace("leave " + _SHOWWWWPASSWORDDIALOG_MESSAGE_PREVIOUSUSERNAME_MODAL);
        // This is null in every failure case above, because returnValue is assigned only when the
        // delegate call returns normally.
        return runnable.returnValue;
    }

    /**
     * Same dispatch pattern, forwarding to the delegate's showProxyPasswordDialog. The three
     * arguments pass through unchanged, and a failure comes back as null Credentials.
     */
    public Credentials showProxyPasswordDialog(final String _message, final String _previousUserName, final boolean _modal) {
        LoggerAccess.getLogger().trace("enter " + _SHOWPROXYPASSWORDDIALOG_MESSAGE_PREVIOUSUSERNAME_MODAL);
        final SHOWPROXYPASSWORDDIALOG_MESSAGE_PREVIOUSUSERNAME_MODAL_Runnable runnable = new SHOWPROXYPASSWORDDIALOG_MESSAGE_PREVIOUSUSERNAME_MODAL_Runnable(_message, _previousUserName, _modal);
        if (SwingUtilities.isEventDispatchThread()) {
            try {
                runnable.run();
            } catch (Throwable t) {
                LoggerAccess.getLogger().log(_SHOWPROXYPASSWORDDIALOG_MESSAGE_PREVIOUSUSERNAME_MODAL, t);
                t.printStackTrace();
            }
        } else {
            try {
                SwingUtilities.invokeAndWait(runnable);
            } catch (InterruptedException e) {
                LoggerAccess.getLogger().log(_SHOWPROXYPASSWORDDIALOG_MESSAGE_PREVIOUSUSERNAME_MODAL, e);
                e.printStackTrace();
                // Keeps the interruption visible to the caller, which also receives the
                // Credentials field as it stands, normally null.
                Thread.currentThread().interrupt();
            } catch (InvocationTargetException e) {
                LoggerAccess.getLogger().log(_SHOWPROXYPASSWORDDIALOG_MESSAGE_PREVIOUSUSERNAME_MODAL, e);
                e.printStackTrace();
            } catch (Throwable t) {
                LoggerAccess.getLogger().log(_SHOWPROXYPASSWORDDIALOG_MESSAGE_PREVIOUSUSERNAME_MODAL, t);
                t.printStackTrace();
            }
        }
        LoggerAccess.getLogger().trace("leave " + _SHOWPROXYPASSWORDDIALOG_MESSAGE_PREVIOUSUSERNAME_MODAL);
        return runnable.returnValue;
    }

    /**
     * Forwards to the delegate's showAcePasscodeDialog with the same blocking, logging and
     * null-on-failure behaviour as the other dialog methods.
     */
    public Credentials showAcePasscodeDialog(final String _message, final String _previousUserName, final boolean _modal) {
        LoggerAccess.getLogger().trace("enter " + _SHOWACEPASSCODEDIALOG_MESSAGE_PREVIOUSUSERNAME_MODAL);
        final SHOWACEPASSCODEDIALOG_MESSAGE_PREVIOUSUSERNAME_MODAL_Runnable runnable = new SHOWACEPASSCODEDIALOG_MESSAGE_PREVIOUSUSERNAME_MODAL_Runnable(_message, _previousUserName, _modal);
        if (SwingUtilities.isEventDispatchThread()) {
            try {
                runnable.run();
            } catch (Throwable t) {
                LoggerAccess.getLogger().log(_SHOWACEPASSCODEDIALOG_MESSAGE_PREVIOUSUSERNAME_MODAL, t);
                t.printStackTrace();
            }
        } else {
            try {
                SwingUtilities.invokeAndWait(runnable);
            } catch (InterruptedException e) {
                LoggerAccess.getLogger().log(_SHOWACEPASSCODEDIALOG_MESSAGE_PREVIOUSUSERNAME_MODAL, e);
                e.printStackTrace();
                Thread.currentThread().interrupt();
            } catch (InvocationTargetException e) {
                LoggerAccess.getLogger().log(_SHOWACEPASSCODEDIALOG_MESSAGE_PREVIOUSUSERNAME_MODAL, e);
                e.printStackTrace();
            } catch (Throwable t) {
                LoggerAccess.getLogger().log(_SHOWACEPASSCODEDIALOG_MESSAGE_PREVIOUSUSERNAME_MODAL, t);
                t.printStackTrace();
            }
        }
        LoggerAccess.getLogger().trace("leave " + _SHOWACEPASSCODEDIALOG_MESSAGE_PREVIOUSUSERNAME_MODAL);
        return runnable.returnValue;
    }

    /**
     * Forwards to showAceNextPasscodeDialog. Each dialog method builds its own Runnable, so one
     * dialog call never overwrites another's result.
     */
    public Credentials showAceNextPasscodeDialog(final String _message, final String _previousUserName, final boolean _modal) {
        LoggerAccess.getLogger().trace("enter " + _SHOWACENEXTPASSCODEDIALOG_MESSAGE_PREVIOUSUSERNAME_MODAL);
        final SHOWACENEXTPASSCODEDIALOG_MESSAGE_PREVIOUSUSERNAME_MODAL_Runnable runnable = new SHOWACENEXTPASSCODEDIALOG_MESSAGE_PREVIOUSUSERNAME_MODAL_Runnable(_message, _previousUserName, _modal);
        if (SwingUtilities.isEventDispatchThread()) {
            try {
                runnable.run();
            } catch (Throwable t) {
                LoggerAccess.getLogger().log(_SHOWACENEXTPASSCODEDIALOG_MESSAGE_PREVIOUSUSERNAME_MODAL, t);
                t.printStackTrace();
            }
        } else {
            try {
                SwingUtilities.invokeAndWait(runnable);
            } catch (InterruptedException e) {
                LoggerAccess.getLogger().log(_SHOWACENEXTPASSCODEDIALOG_MESSAGE_PREVIOUSUSERNAME_MODAL, e);
                e.printStackTrace();
                Thread.currentThread().interrupt();
            } catch (InvocationTargetException e) {
                LoggerAccess.getLogger().log(_SHOWACENEXTPASSCODEDIALOG_MESSAGE_PREVIOUSUSERNAME_MODAL, e);
                e.printStackTrace();
            } catch (Throwable t) {
                LoggerAccess.getLogger().log(_SHOWACENEXTPASSCODEDIALOG_MESSAGE_PREVIOUSUSERNAME_MODAL, t);
                t.printStackTrace();
            }
        }
        LoggerAccess.getLogger().trace("leave " + _SHOWACENEXTPASSCODEDIALOG_MESSAGE_PREVIOUSUSERNAME_MODAL);
        return runnable.returnValue;
    }

    /**
     * Takes no previous user name, so its Runnable carries only the message and the modal flag.
     * Otherwise it behaves the same and returns null Credentials on any failure.
     */
    public Credentials showAceNewPincodeDialog(final String _message, final boolean _modal) {
        LoggerAccess.getLogger().trace("enter " + _SHOWACENEWPINCODEDIALOG_MESSAGE_MODAL);
        final SHOWACENEWPINCODEDIALOG_MESSAGE_MODAL_Runnable runnable = new SHOWACENEWPINCODEDIALOG_MESSAGE_MODAL_Runnable(_message, _modal);
        if (SwingUtilities.isEventDispatchThread()) {
            try {
                runnable.run();
            } catch (Throwable t) {
                LoggerAccess.getLogger().log(_SHOWACENEWPINCODEDIALOG_MESSAGE_MODAL, t);
                t.printStackTrace();
            }
        } else {
            try {
                SwingUtilities.invokeAndWait(runnable);
            } catch (InterruptedException e) {
                LoggerAccess.getLogger().log(_SHOWACENEWPINCODEDIALOG_MESSAGE_MODAL, e);
                e.printStackTrace();
                Thread.currentThread().interrupt();
            } catch (InvocationTargetException e) {
                LoggerAccess.getLogger().log(_SHOWACENEWPINCODEDIALOG_MESSAGE_MODAL, e);
                e.printStackTrace();
            } catch (Throwable t) {
                LoggerAccess.getLogger().log(_SHOWACENEWPINCODEDIALOG_MESSAGE_MODAL, t);
                t.printStackTrace();
            }
        }
        LoggerAccess.getLogger().trace("leave " + _SHOWACENEWPINCODEDIALOG_MESSAGE_MODAL);
        return runnable.returnValue;
    }

    /**
     * Hands the role-to-domain map to the delegate as the same reference, not a copy, while this
     * caller stays blocked until the delegate is done with it. Returns the delegate's RoleDomain,
     * or null if anything fails.
     */
    public RoleDomain selectRoleAndDomain(final Map<UserRole, List<String>> _roleToDomainMap) {
        LoggerAccess.getLogger().trace("enter " + _SELECTROLEANDDOMAIN_ROLETODOMAINMAP);
        final SELECTROLEANDDOMAIN_ROLETODOMAINMAP_Runnable runnable = new SELECTROLEANDDOMAIN_ROLETODOMAINMAP_Runnable(_roleToDomainMap);
        if (SwingUtilities.isEventDispatchThread()) {
            try {
                runnable.run();
            } catch (Throwable t) {
                LoggerAccess.getLogger().log(_SELECTROLEANDDOMAIN_ROLETODOMAINMAP, t);
                t.printStackTrace();
            }
        } else {
            try {
                SwingUtilities.invokeAndWait(runnable);
            } catch (InterruptedException e) {
                LoggerAccess.getLogger().log(_SELECTROLEANDDOMAIN_ROLETODOMAINMAP, e);
                e.printStackTrace();
                Thread.currentThread().interrupt();
            } catch (InvocationTargetException e) {
                LoggerAccess.getLogger().log(_SELECTROLEANDDOMAIN_ROLETODOMAINMAP, e);
                e.printStackTrace();
            } catch (Throwable t) {
                LoggerAccess.getLogger().log(_SELECTROLEANDDOMAIN_ROLETODOMAINMAP, t);
                t.printStackTrace();
            }
        }
        LoggerAccess.getLogger().trace("leave " + _SELECTROLEANDDOMAIN_ROLETODOMAINMAP);
        return runnable.returnValue;
    }

    /**
     * For a void method the pattern gives ordering alone: the caller does not continue until the
     * delegate's validateCertificates has finished on the dispatch thread. Any failure is only
     * logged, so the caller gets no signal of it.
     */
    public void validateCertificates() {
        LoggerAccess.getLogger().trace("enter " + _VALIDATECERTIFICATES);
        final VALIDATECERTIFICATES_Runnable runnable = new VALIDATECERTIFICATES_Runnable();
        if (SwingUtilities.isEventDispatchThread()) {
            try {
                runnable.run();
            } catch (Throwable t) {
                LoggerAccess.getLogger().log(_VALIDATECERTIFICATES, t);
                t.printStackTrace();
            }
        } else {
            try {
                SwingUtilities.invokeAndWait(runnable);
            } catch (InterruptedException e) {
                LoggerAccess.getLogger().log(_VALIDATECERTIFICATES, e);
                e.printStackTrace();
                Thread.currentThread().interrupt();
            } catch (InvocationTargetException e) {
                LoggerAccess.getLogger().log(_VALIDATECERTIFICATES, e);
                e.printStackTrace();
            } catch (Throwable t) {
                LoggerAccess.getLogger().log(_VALIDATECERTIFICATES, t);
                t.printStackTrace();
            }
        }
        LoggerAccess.getLogger().trace("leave " + _VALIDATECERTIFICATES);
    }

    /**
     * Blocks until the delegate has handled the cancellation. Apart from the log, a throwing
     * delegate leaves no sign for the caller.
     */
    public void loginCancelled() {
        LoggerAccess.getLogger().trace("enter " + _LOGINCANCELLED);
        final LOGINCANCELLED_Runnable runnable = new LOGINCANCELLED_Runnable();
        if (SwingUtilities.isEventDispatchThread()) {
            try {
                runnable.run();
            } catch (Throwable t) {
                LoggerAccess.getLogger().log(_LOGINCANCELLED, t);
                t.printStackTrace();
            }
        } else {
            try {
                SwingUtilities.invokeAndWait(runnable);
            } catch (InterruptedException e) {
                LoggerAccess.getLogger().log(_LOGINCANCELLED, e);
                e.printStackTrace();
                Thread.currentThread().interrupt();
            } catch (InvocationTargetException e) {
                LoggerAccess.getLogger().log(_LOGINCANCELLED, e);
                e.printStackTrace();
            } catch (Throwable t) {
                LoggerAccess.getLogger().log(_LOGINCANCELLED, t);
                t.printStackTrace();
            }
        }
        LoggerAccess.getLogger().trace("leave " + _LOGINCANCELLED);
    }

    /**
     * The cause string is captured in the Runnable when this method is called. It is passed
     * unchanged, including a null, to the delegate's loginFailed.
     */
    public void loginFailed(final String _cause) {
        LoggerAccess.getLogger().trace("enter " + _LOGINFAILED_CAUSE);
        final LOGINFAILED_CAUSE_Runnable runnable = new LOGINFAILED_CAUSE_Runnable(_cause);
        if (SwingUtilities.isEventDispatchThread()) {
            try {
                runnable.run();
            } catch (Throwable t) {
                LoggerAccess.getLogger().log(_LOGINFAILED_CAUSE, t);
                t.printStackTrace();
            }
        } else {
            try {
                SwingUtilities.invokeAndWait(runnable);
            } catch (InterruptedException e) {
                LoggerAccess.getLogger().log(_LOGINFAILED_CAUSE, e);
                e.printStackTrace();
                Thread.currentThread().interrupt();
            } catch (InvocationTargetException e) {
                LoggerAccess.getLogger().log(_LOGINFAILED_CAUSE, e);
                e.printStackTrace();
            } catch (Throwable t) {
                LoggerAccess.getLogger().log(_LOGINFAILED_CAUSE, t);
                t.printStackTrace();
            }
        }
        LoggerAccess.getLogger().trace("leave " + _LOGINFAILED_CAUSE);
    }

    /**
     * Returns only after the delegate's loginSucceeded has finished or failed, so any work the
     * caller does next sees the delegate's updates.
     */
    public void loginSucceeded() {
        LoggerAccess.getLogger().trace("enter " + _LOGINSUCCEEDED);
        final LOGINSUCCEEDED_Runnable runnable = new LOGINSUCCEEDED_Runnable();
        if (SwingUtilities.isEventDispatchThread()) {
            try {
                runnable.run();
            } catch (Throwable t) {
                LoggerAccess.getLogger().log(_LOGINSUCCEEDED, t);
                t.printStackTrace();
            }
        } else {
            try {
                SwingUtilities.invokeAndWait(runnable);
            } catch (InterruptedException e) {
                LoggerAccess.getLogger().log(_LOGINSUCCEEDED, e);
                e.printStackTrace();
                Thread.currentThread().interrupt();
            } catch (InvocationTargetException e) {
                LoggerAccess.getLogger().log(_LOGINSUCCEEDED, e);
                e.printStackTrace();
            } catch (Throwable t) {
                LoggerAccess.getLogger().log(_LOGINSUCCEEDED, t);
                t.printStackTrace();
            }
        }
        LoggerAccess.getLogger().trace("leave " + _LOGINSUCCEEDED);
    }

    /**
     * Both arguments are captured at call time. The Profile reference and the flag reach the
     * delegate together once the dispatch thread runs the Runnable.
     */
    public void setProfile(final Profile _profile, final boolean _hasMultipleRoleDomainCombinations) {
        LoggerAccess.getLogger().trace("enter " + _SETPROFILE_PROFILE_HASMULTIPLEROLEDOMAINCOMBINATIONS);
        final SETPROFILE_PROFILE_HASMULTIPLEROLEDOMAINCOMBINATIONS_Runnable runnable = new SETPROFILE_PROFILE_HASMULTIPLEROLEDOMAINCOMBINATIONS_Runnable(_profile, _hasMultipleRoleDomainCombinations);
        if (SwingUtilities.isEventDispatchThread()) {
            try {
                runnable.run();
            } catch (Throwable t) {
                LoggerAccess.getLogger().log(_SETPROFILE_PROFILE_HASMULTIPLEROLEDOMAINCOMBINATIONS, t);
                t.printStackTrace();
            }
        } else {
            try {
                SwingUtilities.invokeAndWait(runnable);
            } catch (InterruptedException e) {
                LoggerAccess.getLogger().log(_SETPROFILE_PROFILE_HASMULTIPLEROLEDOMAINCOMBINATIONS, e);
                e.printStackTrace();
                Thread.currentThread().interrupt();
            } catch (InvocationTargetException e) {
                LoggerAccess.getLogger().log(_SETPROFILE_PROFILE_HASMULTIPLEROLEDOMAINCOMBINATIONS, e);
                e.printStackTrace();
            } catch (Throwable t) {
                LoggerAccess.getLogger().log(_SETPROFILE_PROFILE_HASMULTIPLEROLEDOMAINCOMBINATIONS, t);
                t.printStackTrace();
            }
        }
        LoggerAccess.getLogger().trace("leave " + _SETPROFILE_PROFILE_HASMULTIPLEROLEDOMAINCOMBINATIONS);
    }

    /**
     * The boolean is copied into the Runnable, so the delegate receives exactly the value passed
     * on this call even if the caller's state changes meanwhile.
     */
    public void setKeepAliveSession(final boolean _keepAlive) {
        LoggerAccess.getLogger().trace("enter " + _SETKEEPALIVESESSION_KEEPALIVE);
        final SETKEEPALIVESESSION_KEEPALIVE_Runnable runnable = new SETKEEPALIVESESSION_KEEPALIVE_Runnable(_keepAlive);
        if (SwingUtilities.isEventDispatchThread()) {
            try {
                runnable.run();
            } catch (Throwable t) {
                LoggerAccess.getLogger().log(_SETKEEPALIVESESSION_KEEPALIVE, t);
                t.printStackTrace();
            }
        } else {
            try {
                SwingUtilities.invokeAndWait(runnable);
            } catch (InterruptedException e) {
                LoggerAccess.getLogger().log(_SETKEEPALIVESESSION_KEEPALIVE, e);
                e.printStackTrace();
                Thread.currentThread().interrupt();
            } catch (InvocationTargetException e) {
                LoggerAccess.getLogger().log(_SETKEEPALIVESESSION_KEEPALIVE, e);
                e.printStackTrace();
            } catch (Throwable t) {
                LoggerAccess.getLogger().log(_SETKEEPALIVESESSION_KEEPALIVE, t);
                t.printStackTrace();
            }
        }
        LoggerAccess.getLogger().trace("leave " + _SETKEEPALIVESESSION_KEEPALIVE);
    }

    /**
     * Returns the delegate's answer, but false whenever the delegate throws, and normally false
     * when the wait is interrupted. That is because returnValue is a primitive boolean whose
     * default is false, so a caller cannot tell a false answer from a failed call.
     */
    public boolean restartFollowingShutdown() {
        LoggerAccess.getLogger().trace("enter " + _RESTARTFOLLOWINGSHUTDOWN);
        final RESTARTFOLLOWINGSHUTDOWN_Runnable runnable = new RESTARTFOLLOWINGSHUTDOWN_Runnable();
        if (SwingUtilities.isEventDispatchThread()) {
            try {
                runnable.run();
            } catch (Throwable t) {
                LoggerAccess.getLogger().log(_RESTARTFOLLOWINGSHUTDOWN, t);
                t.printStackTrace();
            }
        } else {
            try {
                SwingUtilities.invokeAndWait(runnable);
            } catch (InterruptedException e) {
                LoggerAccess.getLogger().log(_RESTARTFOLLOWINGSHUTDOWN, e);
                e.printStackTrace();
                Thread.currentThread().interrupt();
            } catch (InvocationTargetException e) {
                LoggerAccess.getLogger().log(_RESTARTFOLLOWINGSHUTDOWN, e);
                e.printStackTrace();
            } catch (Throwable t) {
                LoggerAccess.getLogger().log(_RESTARTFOLLOWINGSHUTDOWN, t);
                t.printStackTrace();
            }
        }
        LoggerAccess.getLogger().trace("leave " + _RESTARTFOLLOWINGSHUTDOWN);
        return runnable.returnValue;
    }

    /**
     * Passes the Customisation reference to the delegate's setCustomisation on the dispatch
     * thread. It returns only after that call has returned or failed.
     */
    public void setCustomisation(final Customisation _customisation) {
        LoggerAccess.getLogger().trace("enter " + _SETCUSTOMISATION_CUSTOMISATION);
        final SETCUSTOMISATION_CUSTOMISATION_Runnable runnable = new SETCUSTOMISATION_CUSTOMISATION_Runnable(_customisation);
        if (SwingUtilities.isEventDispatchThread()) {
            try {
                runnable.run();
            } catch (Throwable t) {
                LoggerAccess.getLogger().log(_SETCUSTOMISATION_CUSTOMISATION, t);
                t.printStackTrace();
            }
        } else {
            try {
                SwingUtilities.invokeAndWait(runnable);
            } catch (InterruptedException e) {
                LoggerAccess.getLogger().log(_SETCUSTOMISATION_CUSTOMISATION, e);
                e.printStackTrace();
                Thread.currentThread().interrupt();
            } catch (InvocationTargetException e) {
                LoggerAccess.getLogger().log(_SETCUSTOMISATION_CUSTOMISATION, e);
                e.printStackTrace();
            } catch (Throwable t) {
                LoggerAccess.getLogger().log(_SETCUSTOMISATION_CUSTOMISATION, t);
                t.printStackTrace();
            }
        }
        LoggerAccess.getLogger().trace("leave " + _SETCUSTOMISATION_CUSTOMISATION);
    }

    /**
     * Carries the three arguments from the calling thread to the dispatch thread. The argument
     * fields are final, while returnValue stays mutable because run() fills it in after
     * construction.
     */
    private final class SHOWWWWPASSWORDDIALOG_MESSAGE_PREVIOUSUSERNAME_MODAL_Runnable implements Runnable {
        private final String _message;
        private final String _previousUserName;
        private final boolean _modal;
        /**
         * Starts as null and is written once by run() after a normal delegate return. The outer
         * method reads it only after run() has finished or the wait has ended.
         */
        private Credentials returnValue;

        SHOWWWWPASSWORDDIALOG_MESSAGE_PREVIOUSUSERNAME_MODAL_Runnable(final String _message, final String _previousUserName, final boolean _modal) {
            this._message = _message;
            this._previousUserName = _previousUserName;
            this._modal = _modal;
        }

        public void run() {
            LoggerAccess.getLogger().trace("start " + _SHOWWWWPASSWORDDIALOG_MESSAGE_PREVIOUSUSERNAME_MODAL);
            // If the delegate throws, this assignment never happens and the complete trace line is
            // skipped. The throwable then reaches the outer method's handlers, directly or wrapped
            // by invokeAndWait.
            returnValue = getDelegate().showWWWPasswordDialog(_message, _previousUserName, _modal);
            LoggerAccess.getLogger().trace("complete " + _SHOWWWWPASSWORDDIALOG_MESSAGE_PREVIOUSUSERNAME_MODAL);
        }
    }

    /**
     * Holds the proxy dialog's arguments. Like every Runnable here, it is created for one call and
     * discarded once its result has been read.
     */
    private final class SHOWPROXYPASSWORDDIALOG_MESSAGE_PREVIOUSUSERNAME_MODAL_Runnable implements Runnable {
        private final String _message;
        private final String _previousUserName;
        private final boolean _modal;
        private Credentials returnValue;

        SHOWPROXYPASSWORDDIALOG_MESSAGE_PREVIOUSUSERNAME_MODAL_Runnable(final String _message, final String _previousUserName, final boolean _modal) {
            this._message = _message;
            this._previousUserName = _previousUserName;
            this._modal = _modal;
        }

        public void run() {
            LoggerAccess.getLogger().trace("start " + _SHOWPROXYPASSWORDDIALOG_MESSAGE_PREVIOUSUSERNAME_MODAL);
            // Stores the delegate's Credentials as they are; a null result and a failed call look
            // the same to the outer caller.
            returnValue = getDelegate().showProxyPasswordDialog(_message, _previousUserName, _modal);
            LoggerAccess.getLogger().trace("complete " + _SHOWPROXYPASSWORDDIALOG_MESSAGE_PREVIOUSUSERNAME_MODAL);
        }
    }

    /**
     * Argument holder for the passcode dialog. The outer method invokes run() on each instance
     * either directly or through invokeAndWait.
     */
    private final class SHOWACEPASSCODEDIALOG_MESSAGE_PREVIOUSUSERNAME_MODAL_Runnable implements Runnable {
        private final String _message;
        private final String _previousUserName;
        private final boolean _modal;
        private Credentials returnValue;

        SHOWACEPASSCODEDIALOG_MESSAGE_PREVIOUSUSERNAME_MODAL_Runnable(final String _message, final String _previousUserName, final boolean _modal) {
            this._message = _message;
            this._previousUserName = _previousUserName;
            this._modal = _modal;
        }

        public void run() {
            LoggerAccess.getLogger().trace("start " + _SHOWACEPASSCODEDIALOG_MESSAGE_PREVIOUSUSERNAME_MODAL);
            // Runs on the dispatch thread whenever the outer call came from another thread, so the
            // delegate may touch Swing components here.
            returnValue = getDelegate().showAcePasscodeDialog(_message, _previousUserName, _modal);
            LoggerAccess.getLogger().trace("complete " + _SHOWACEPASSCODEDIALOG_MESSAGE_PREVIOUSUSERNAME_MODAL);
        }
    }

    /**
     * Same fields as the other three-argument dialog holders. Only the delegate method called in
     * run() differs.
     */
    private final class SHOWACENEXTPASSCODEDIALOG_MESSAGE_PREVIOUSUSERNAME_MODAL_Runnable implements Runnable {
        private final String _message;
        private final String _previousUserName;
        private final boolean _modal;
        private Credentials returnValue;

        SHOWACENEXTPASSCODEDIALOG_MESSAGE_PREVIOUSUSERNAME_MODAL_Runnable(final String _message, final String _previousUserName, final boolean _modal) {
            this._message = _message;
            this._previousUserName = _previousUserName;
            this._modal = _modal;
        }

        public void run() {
            LoggerAccess.getLogger().trace("start " + _SHOWACENEXTPASSCODEDIALOG_MESSAGE_PREVIOUSUSERNAME_MODAL);
            returnValue = getDelegate().showAceNextPasscodeDialog(_message, _previousUserName, _modal);
            LoggerAccess.getLogger().trace("complete " + _SHOWACENEXTPASSCODEDIALOG_MESSAGE_PREVIOUSUSERNAME_MODAL);
        }
    }

    /**
     * Two-argument variant with no previous user name field, because the outer method has none to
     * pass.
     */
    private final class SHOWACENEWPINCODEDIALOG_MESSAGE_MODAL_Runnable implements Runnable {
        private final String _message;
        private final boolean _modal;
        private Credentials returnValue;

        SHOWACENEWPINCODEDIALOG_MESSAGE_MODAL_Runnable(final String _message, final boolean _modal) {
            this._message = _message;
            this._modal = _modal;
        }

        public void run() {
            LoggerAccess.getLogger().trace("start " + _SHOWACENEWPINCODEDIALOG_MESSAGE_MODAL);
            // Only the message and modal flag are forwarded; the returned Credentials land in
            // returnValue for the outer method to read.
            returnValue = getDelegate().showAceNewPincodeDialog(_message, _modal);
            LoggerAccess.getLogger().trace("complete " + _SHOWACENEWPINCODEDIALOG_MESSAGE_MODAL);
        }
    }

    /**
     * Keeps the caller's map reference. Its generic key and value types match the delegate's
     * selectRoleAndDomain signature exactly.
     */
    private final class SELECTROLEANDDOMAIN_ROLETODOMAINMAP_Runnable implements Runnable {
        private final Map<UserRole, List<String>> _roleToDomainMap;
        /**
         * Null until run() completes normally, which is also what the outer method returns on any
         * failure.
         */
        private RoleDomain returnValue;

        SELECTROLEANDDOMAIN_ROLETODOMAINMAP_Runnable(final Map<UserRole, List<String>> _roleToDomainMap) {
            this._roleToDomainMap = _roleToDomainMap;
        }

        public void run() {
            LoggerAccess.getLogger().trace("start " + _SELECTROLEANDDOMAIN_ROLETODOMAINMAP);
            // The delegate's choice is stored unchanged. A null choice and a failed call both
            // reach the caller as null.
            returnValue = getDelegate().selectRoleAndDomain(_roleToDomainMap);
            LoggerAccess.getLogger().trace("complete " + _SELECTROLEANDDOMAIN_ROLETODOMAINMAP);
        }
    }

    /**
     * Carries no arguments and no result. Its only job is to move the delegate call onto the
     * dispatch thread so the outer method can wait for it.
     */
    private final class VALIDATECERTIFICATES_Runnable implements Runnable {
        VALIDATECERTIFICATES_Runnable() {
        }

        public void run() {
            LoggerAccess.getLogger().trace("start " + _VALIDATECERTIFICATES);
            // Nothing is returned, so the outer caller learns only that this call ended, not
            // whether it succeeded.
            getDelegate().validateCertificates();
            LoggerAccess.getLogger().trace("complete " + _VALIDATECERTIFICATES);
        }
    }

    /**
     * Stateless like VALIDATECERTIFICATES_Runnable, and wraps the delegate's loginCancelled for
     * blocking execution.
     */
    private final class LOGINCANCELLED_Runnable implements Runnable {
        LOGINCANCELLED_Runnable() {
        }

        public void run() {
            LoggerAccess.getLogger().trace("start " + _LOGINCANCELLED);
            getDelegate().loginCancelled();
            LoggerAccess.getLogger().trace("complete " + _LOGINCANCELLED);
        }
    }

    /**
     * Its only field is the failure cause, held until run() passes it to the delegate.
     */
    private final class LOGINFAILED_CAUSE_Runnable implements Runnable {
        private final String _cause;

        LOGINFAILED_CAUSE_Runnable(final String _cause) {
            this._cause = _cause;
        }

        public void run() {
            LoggerAccess.getLogger().trace("start " + _LOGINFAILED_CAUSE);
            getDelegate().loginFailed(_cause);
            LoggerAccess.getLogger().trace("complete " + _LOGINFAILED_CAUSE);
        }
    }

    /**
     * Stateless wrapper for the delegate's loginSucceeded.
     */
    private final class LOGINSUCCEEDED_Runnable implements Runnable {
        LOGINSUCCEEDED_Runnable() {
        }

        public void run() {
            LoggerAccess.getLogger().trace("start " + _LOGINSUCCEEDED);
            getDelegate().loginSucceeded();
            LoggerAccess.getLogger().trace("complete " + _LOGINSUCCEEDED);
        }
    }

    /**
     * Holds the profile and the multiple-combinations flag until run() forwards both in a single
     * delegate call.
     */
    private final class SETPROFILE_PROFILE_HASMULTIPLEROLEDOMAINCOMBINATIONS_Runnable implements Runnable {
        private final Profile _profile;
        private final boolean _hasMultipleRoleDomainCombinations;

        SETPROFILE_PROFILE_HASMULTIPLEROLEDOMAINCOMBINATIONS_Runnable(final Profile _profile, final boolean _hasMultipleRoleDomainCombinations) {
            this._profile = _profile;
            this._hasMultipleRoleDomainCombinations = _hasMultipleRoleDomainCombinations;
        }

        public void run() {
            LoggerAccess.getLogger().trace("start " + _SETPROFILE_PROFILE_HASMULTIPLEROLEDOMAINCOMBINATIONS);
            getDelegate().setProfile(_profile, _hasMultipleRoleDomainCombinations);
            LoggerAccess.getLogger().trace("complete " + _SETPROFILE_PROFILE_HASMULTIPLEROLEDOMAINCOMBINATIONS);
        }
    }

    /**
     * Holds the keep-alive flag captured when the outer method was called.
     */
    private final class SETKEEPALIVESESSION_KEEPALIVE_Runnable implements Runnable {
        private final boolean _keepAlive;

        SETKEEPALIVESESSION_KEEPALIVE_Runnable(final boolean _keepAlive) {
            this._keepAlive = _keepAlive;
        }

        public void run() {
            LoggerAccess.getLogger().trace("start " + _SETKEEPALIVESESSION_KEEPALIVE);
            getDelegate().setKeepAliveSession(_keepAlive);
            LoggerAccess.getLogger().trace("complete " + _SETKEEPALIVESESSION_KEEPALIVE);
        }
    }

    /**
     * The only Runnable here with a primitive result. Its default of false is what the outer
     * method returns whenever run() never assigns the field.
     */
    private final class RESTARTFOLLOWINGSHUTDOWN_Runnable implements Runnable {
        private boolean returnValue;

        RESTARTFOLLOWINGSHUTDOWN_Runnable() {
        }

        public void run() {
            LoggerAccess.getLogger().trace("start " + _RESTARTFOLLOWINGSHUTDOWN);
            // Assigned only if the delegate returns normally; otherwise the field keeps its
            // default of false.
            returnValue = getDelegate().restartFollowingShutdown();
            LoggerAccess.getLogger().trace("complete " + _RESTARTFOLLOWINGSHUTDOWN);
        }
    }

    /**
     * Holds the Customisation reference until run() hands it to the delegate on the dispatch
     * thread.
     */
    private final class SETCUSTOMISATION_CUSTOMISATION_Runnable implements Runnable {
        private final Customisation _customisation;

        SETCUSTOMISATION_CUSTOMISATION_Runnable(final Customisation _customisation) {
            this._customisation = _customisation;
        }

        public void run() {
            LoggerAccess.getLogger().trace("start " + _SETCUSTOMISATION_CUSTOMISATION);
            // The last forwarded call; it follows the same trace order as every other run(), with
            // start before the delegate call and complete after it.
            getDelegate().setCustomisation(_customisation);
            LoggerAccess.getLogger().trace("complete " + _SETCUSTOMISATION_CUSTOMISATION);
        }
    }

}
