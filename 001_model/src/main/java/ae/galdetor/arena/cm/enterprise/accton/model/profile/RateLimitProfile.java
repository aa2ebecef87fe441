package ae.galdetor.arena.cm.enterprise.accton.model.profile;

/**
 * A representation of the model object '<em><b>Rate Limit Profile</b></em>'.
 *
 * @see ProfilePackage#getRateLimitProfile()
 */
public interface RateLimitProfile extends AbstractProfile {
}
