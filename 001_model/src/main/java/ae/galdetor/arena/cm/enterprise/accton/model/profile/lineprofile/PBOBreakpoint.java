package ae.galdetor.arena.cm.enterprise.accton.model.profile.lineprofile;

import com.galretra.ecview.pro.model.core.ECObject;

/**
 * A representation of the model object '<em><b>PBO Breakpoint</b></em>'.
 *
 * @see LineprofilePackage#getPBOBreakpoint()
 */
public interface PBOBreakpoint extends ECObject {
}
