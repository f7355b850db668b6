/*
 * Checks that a LogonController stub forwards each logon dialog, outcome and session call to a
 * recording delegate on the event dispatch thread and returns the delegate's answers. Each dialog
 * gets its own Credentials object, so assertSame tells which dialog's answer came back, and a stub
 * that routed one dialog to another would fail.
 */
package selveria.cfmu.chmi.controller;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.Test;

import selveria.cfmu.chmi.access.Profile;
import selveria.cfmu.chmi.model.Credentials;
import selveria.cfmu.chmi.model.RoleDomain;
import selveria.cfmu.common.iem.UserRole;
import selveria.cfmu.custom.iem.Customisation;

public class LogonControllerStubImplTest {

  private final Recorder recorder = new Recorder();
  /**
   * Each test gets a fresh recorder and stub, since JUnit creates a new test instance for every
   * method.
   */
  private final LogonControllerStub stub = new LogonControllerStubImpl<>(recorder.delegate(LogonController.class));

  @Test
  public void dialogsReturnTheDelegatesAnswers() {
    Credentials www = new Credentials();
    Credentials proxy = new Credentials();
    Credentials passcode = new Credentials();
    Credentials nextPasscode = new Credentials();
    Credentials pincode = new Credentials();
    RoleDomain roleDomain = new RoleDomain();
    // One role mapped to two domains; the recorded map is later compared by equals with this same
    // map.
    Map<UserRole, List<String>> roleToDomainMap = Map.of(new UserRole(), List.of("north", "south"));
    recorder.answers.put("showWWWPasswordDialog", www);
    recorder.answers.put("showProxyPasswordDialog", proxy);
    recorder.answers.put("showAcePasscodeDialog", passcode);
    recorder.answers.put("showAceNextPasscodeDialog", nextPasscode);
    recorder.answers.put("showAceNewPincodeDialog", pincode);
    recorder.answers.put("selectRoleAndDomain", roleDomain);

    assertSame(www, stub.showWWWPasswordDialog("Web sign-in", "alice", true));
    // Modal flags alternate between true and false, so each recorded boolean is checked against a
    // value its neighbours do not share.
    assertSame(proxy, stub.showProxyPasswordDialog("Proxy sign-in", "bob", false));
    assertSame(passcode, stub.showAcePasscodeDialog("Passcode", "carol", true));
    assertSame(nextPasscode, stub.showAceNextPasscodeDialog("Next passcode", "dave", false));
    assertSame(pincode, stub.showAceNewPincodeDialog("New pincode", true));
    assertSame(roleDomain, stub.selectRoleAndDomain(roleToDomainMap));

    recorder.expect("showWWWPasswordDialog", "Web sign-in", "alice", true);
    recorder.expect("showProxyPasswordDialog", "Proxy sign-in", "bob", false);
    recorder.expect("showAcePasscodeDialog", "Passcode", "carol", true);
    recorder.expect("showAceNextPasscodeDialog", "Next passcode", "dave", false);
    recorder.expect("showAceNewPincodeDialog", "New pincode", true);
    recorder.expect("selectRoleAndDomain", roleToDomainMap);
    recorder.expectNoMore();
  }

  @Test
  public void outcomeAndSessionReachTheDelegate() {
    Profile profile = new Profile();
    Customisation customisation = new Customisation();
    // The recorder returns a boxed true; with no entry, its null answer could not become the
    // primitive boolean that restartFollowingShutdown returns.
    recorder.answers.put("restartFollowingShutdown", true);

    stub.validateCertificates();
    stub.loginCancelled();
    // The cause string is recorded and compared verbatim as the call's only argument.
    stub.loginFailed("expired password");
    stub.loginSucceeded();
    stub.setProfile(profile, true);
    stub.setKeepAliveSession(true);
    stub.setCustomisation(customisation);
    // Called last, so the recorded order puts restartFollowingShutdown after the seven outcome and
    // session calls.
    assertTrue(stub.restartFollowingShutdown());

    recorder.expect("validateCertificates");
    recorder.expect("loginCancelled");
    recorder.expect("loginFailed", "expired password");
    recorder.expect("loginSucceeded");
    recorder.expect("setProfile", profile, true);
    recorder.expect("setKeepAliveSession", true);
    recorder.expect("setCustomisation", customisation);
    recorder.expect("restartFollowingShutdown");
    recorder.expectNoMore();
  }
}
