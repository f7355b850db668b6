/*
 * Checks that a ChmiController stub forwards each data-release call to a recording delegate on the
 * event dispatch thread with the same arguments, and hands back the very objects that delegate
 * returns.
 */
package selveria.cfmu.chmi.controller;

import static org.junit.Assert.assertSame;

import java.util.List;

import org.junit.Test;

import selveria.cfmu.chmi.model.ChmiDataRelease;
import selveria.cfmu.chmi.model.IProcedureStatusListener;
import selveria.cfmu.custom.iem.Customisation;

public class ChmiControllerStubImplTest {

  @Test
  public void dataReleasesPassBothWays() {
    Recorder recorder = new Recorder();
    ChmiControllerStub stub = new ChmiControllerStubImpl<>(recorder.delegate(ChmiController.class));
    ChmiDataRelease current = new ChmiDataRelease();
    ChmiDataRelease initial = new ChmiDataRelease();
    List<ChmiDataRelease> accessible = List.of(current);
    List<ChmiDataRelease> existing = List.of(current, initial);
    // IProcedureStatusListener declares no methods, so an empty anonymous class is a full
    // listener, and the recorder matches it by identity.
    IProcedureStatusListener listener = new IProcedureStatusListener() { };
    Customisation customisation = new Customisation();
    // Answers are keyed by method name only; a getter with no entry would get null back from the
    // recorder.
    recorder.answers.put("getCurrentDataRelease", current);
    recorder.answers.put("getAccessibleDataReleaseList", accessible);
    recorder.answers.put("getExistingDataReleaseList", existing);

    stub.setCurrentDataRelease(current, listener);
    stub.setAccessibleDataReleaseList(accessible);
    stub.setExistingDataReleaseList(existing);
    stub.setInitialDataRelease(initial);
    // assertSame checks identity, so a copied or rebuilt list or release would fail here.
    assertSame(current, stub.getCurrentDataRelease());
    assertSame(accessible, stub.getAccessibleDataReleaseList());
    assertSame(existing, stub.getExistingDataReleaseList());
    stub.initOnNewProfile();
    stub.showDataReleaseInfo();
    stub.setCustomisation(customisation);

    // Expectations are read in call order, so they list the ten calls exactly as made above;
    // expectNoMore then fails on any extra call.
    recorder.expect("setCurrentDataRelease", current, listener);
    recorder.expect("setAccessibleDataReleaseList", accessible);
    recorder.expect("setExistingDataReleaseList", existing);
    recorder.expect("setInitialDataRelease", initial);
    recorder.expect("getCurrentDataRelease");
    recorder.expect("getAccessibleDataReleaseList");
    recorder.expect("getExistingDataReleaseList");
    recorder.expect("initOnNewProfile");
    recorder.expect("showDataReleaseInfo");
    recorder.expect("setCustomisation", customisation);
    recorder.expectNoMore();
  }
}
