package ae.galdetor.arena.cm.enterprise.accton.model.profile;

/**
 * A representation of the model object '<em><b>Alarm Profile</b></em>'.
 *
 * @see ProfilePackage#getAlarmProfile()
 */
public interface AlarmProfile extends AbstractProfile {
}
