package selveria.cfmu.chmi.controller;

import selveria.cfmu.chmi.access.Profile;
import selveria.cfmu.chmi.model.Credentials;
import selveria.cfmu.chmi.model.RoleDomain;
import selveria.cfmu.common.iem.UserRole;
import selveria.cfmu.custom.iem.Customisation;

import java.util.List;
import java.util.Map;

/**
 * The controller of the logon: its dialogs, its outcome and the session that follows.
 */
public interface LogonController extends Controller {

  /** Asks for the WWW user name and password. */
  Credentials showWWWPasswordDialog(String _message, String _previousUserName, boolean _modal);

  /** Asks for the proxy user name and password. */
  Credentials showProxyPasswordDialog(String _message, String _previousUserName, boolean _modal);

  /** Asks for the ACE passcode. */
  Credentials showAcePasscodeDialog(String _message, String _previousUserName, boolean _modal);

  /** Asks for the next ACE passcode. */
  Credentials showAceNextPasscodeDialog(String _message, String _previousUserName, boolean _modal);

  /** Asks for a new ACE pincode. */
  Credentials showAceNewPincodeDialog(String _message, boolean _modal);

  /** Asks the user to select a role and one of its domains. */
  RoleDomain selectRoleAndDomain(Map<UserRole, List<String>> _roleToDomainMap);

  /** Validates the certificates. */
  void validateCertificates();

  /** The user cancelled the logon. */
  void loginCancelled();

  /** The logon failed for the given cause. */
  void loginFailed(String _cause);

  /** The logon succeeded. */
  void loginSucceeded();

  /** Sets the user's profile. */
  void setProfile(Profile _profile, boolean _hasMultipleRoleDomainCombinations);

  /** Sets whether the session is kept alive. */
  void setKeepAliveSession(boolean _keepAlive);

  /** @return whether to restart following the shutdown */
  boolean restartFollowingShutdown();

  /** Sets the customisation. */
  void setCustomisation(Customisation _customisation);
}
