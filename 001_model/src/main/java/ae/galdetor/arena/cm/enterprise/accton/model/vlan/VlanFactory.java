package ae.galdetor.arena.cm.enterprise.accton.model.vlan;

import ae.galdetor.arena.cm.enterprise.accton.model.vlan.impl.VlanFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> of the VLAN model, the factory instance of {@link VlanPackage}.
 */
public interface VlanFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 */
	VlanFactory eINSTANCE = new VlanFactoryImpl();
}
