package ae.galdetor.arena.cm.enterprise.accton.model.acl.util;

import ae.galdetor.arena.cm.enterprise.accton.model.acl.ACLObject;
import ae.galdetor.arena.cm.enterprise.accton.model.acl.AccessEntry;
import ae.galdetor.arena.cm.enterprise.accton.model.acl.AclPackage;
import ae.galdetor.arena.cm.enterprise.accton.model.acl.ExtenedAceProtocolOptions;
import ae.galdetor.arena.cm.enterprise.accton.model.acl.IPAclMask;
import ae.galdetor.arena.cm.enterprise.accton.model.acl.IpAcEntry;
import ae.galdetor.arena.cm.enterprise.accton.model.acl.IpAcl;
import ae.galdetor.arena.cm.enterprise.accton.model.acl.IpExtendedAcEntry;
import ae.galdetor.arena.cm.enterprise.accton.model.acl.IpExtendedAcl;
import ae.galdetor.arena.cm.enterprise.accton.model.acl.IpMacAcl;
import ae.galdetor.arena.cm.enterprise.accton.model.acl.IpStandardAcEntry;
import ae.galdetor.arena.cm.enterprise.accton.model.acl.IpStandardAcl;
import ae.galdetor.arena.cm.enterprise.accton.model.acl.IpV6ExtndAcEntry;
import ae.galdetor.arena.cm.enterprise.accton.model.acl.IpV6ExtndAcl;
import ae.galdetor.arena.cm.enterprise.accton.model.acl.IpV6StdAcEntry;
import ae.galdetor.arena.cm.enterprise.accton.model.acl.IpV6StdAcl;
import ae.galdetor.arena.cm.enterprise.accton.model.acl.MacAcEntry;
import ae.galdetor.arena.cm.enterprise.accton.model.acl.MacAcl;
import ae.galdetor.arena.cm.enterprise.accton.model.acl.MacAclMask;
import ae.galdetor.arena.cm.enterprise.accton.model.acl.MacExtndAcEntry;
import ae.galdetor.arena.cm.enterprise.accton.model.acl.MacExtndAcl;
import ae.galdetor.arena.cm.enterprise.accton.model.acl.MacIpExtndAcEntry;
import ae.galdetor.arena.cm.enterprise.accton.model.acl.MacIpExtndAcl;
import ae.galdetor.arena.cm.enterprise.accton.model.acl.MacStdAcEntry;

import com.galretra.ecview.pro.model.core.ECObject;

import java.io.Serializable;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/** 
 * <!-- begin-user-doc --><!-- end-user-doc -->
 * @see ae.galdetor.arena.cm.enterprise.accton.model.acl.AclPackage
 * @generated
 */
public class AclSwitch<T> {

	/**
	 * The cached model package
	 * <!-- begin-user-doc --><!-- end-user-doc -->
	 * @generated
	 */
	protected static AclPackage modelPackage;

	/**
     * Creates an instance of the switch.
     * <!-- begin-user-doc --><!-- end-user-doc -->
     * @generated
     */
	public AclSwitch()
	{
        if (modelPackage == null)
        {
            modelPackage = AclPackage.eINSTANCE;
        }
    }

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * <!-- begin-user-doc --><!-- end-user-doc -->
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated 
	 */
	public T doSwitch(EObject theEObject)
	{
		return doSwitch(theEObject.eClass(), theEObject);
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * <!-- begin-user-doc --><!-- end-user-doc -->
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated 
	 */
	protected T doSwitch(EClass theEClass, EObject theEObject)
	{
		if (theEClass.eContainer() == modelPackage)
		{
			return doSwitch(theEClass.getClassifierID(), theEObject);
		}
		else
		{
			List<EClass> eSuperTypes = theEClass.getESuperTypes();
			return
				eSuperTypes.isEmpty() ?
					defaultCase(theEObject) :
					doSwitch(eSuperTypes.get(0), theEObject);
		}
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * <!-- begin-user-doc --><!-- end-user-doc -->
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated 
	 */
	protected T doSwitch(int classifierID, EObject theEObject)
	{
		switch (classifierID)
		{
			case 0:
			{
				ACLObject aclObject = (ACLObject)theEObject;
				T result = caseACLObject(aclObject);
				if (result == null) result = caseECObject(aclObject);
				if (result == null) result = caseSerailzableObject(aclObject);
				if (result == null) result = caseIAdaptable(aclObject);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 1:
			{
				IpAcEntry ipAcEntry = (IpAcEntry)theEObject;
				T result = caseIpAcEntry(ipAcEntry);
				if (result == null) result = caseAccessEntry(ipAcEntry);
				if (result == null) result = caseACLObject(ipAcEntry);
				if (result == null) result = caseECObject(ipAcEntry);
				if (result == null) result = caseSerailzableObject(ipAcEntry);
				if (result == null) result = caseIAdaptable(ipAcEntry);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 2:
			{
				IpStandardAcEntry ipStandardAcEntry = (IpStandardAcEntry)theEObject;
				T result = caseIpStandardAcEntry(ipStandardAcEntry);
				if (result == null) result = caseIpAcEntry(ipStandardAcEntry);
				if (result == null) result = caseAccessEntry(ipStandardAcEntry);
				if (result == null) result = caseACLObject(ipStandardAcEntry);
				if (result == null) result = caseECObject(ipStandardAcEntry);
				if (result == null) result = caseSerailzableObject(ipStandardAcEntry);
				if (result == null) result = caseIAdaptable(ipStandardAcEntry);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 3:
			{
				IpExtendedAcEntry ipExtendedAcEntry = (IpExtendedAcEntry)theEObject;
				T result = caseIpExtendedAcEntry(ipExtendedAcEntry);
				if (result == null) result = caseIpAcEntry(ipExtendedAcEntry);
				if (result == null) result = caseAccessEntry(ipExtendedAcEntry);
				if (result == null) result = caseACLObject(ipExtendedAcEntry);
				if (result == null) result = caseECObject(ipExtendedAcEntry);
				if (result == null) result = caseSerailzableObject(ipExtendedAcEntry);
				if (result == null) result = caseIAdaptable(ipExtendedAcEntry);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 4:
			{
				IpMacAcl ipMacAcl = (IpMacAcl)theEObject;
				T result = caseIpMacAcl(ipMacAcl);
				if (result == null) result = caseACLObject(ipMacAcl);
				if (result == null) result = caseECObject(ipMacAcl);
				if (result == null) result = caseSerailzableObject(ipMacAcl);
				if (result == null) result = caseIAdaptable(ipMacAcl);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 5:
			{
				IpAcl ipAcl = (IpAcl)theEObject;
				T result = caseIpAcl(ipAcl);
				if (result == null) result = caseIpMacAcl(ipAcl);
				if (result == null) result = caseACLObject(ipAcl);
				if (result == null) result = caseECObject(ipAcl);
				if (result == null) result = caseSerailzableObject(ipAcl);
				if (result == null) result = caseIAdaptable(ipAcl);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 6:
			{
				IpStandardAcl ipStandardAcl = (IpStandardAcl)theEObject;
				T result = caseIpStandardAcl(ipStandardAcl);
				if (result == null) result = caseIpAcl(ipStandardAcl);
				if (result == null) result = caseIpMacAcl(ipStandardAcl);
				if (result == null) result = caseACLObject(ipStandardAcl);
				if (result == null) result = caseECObject(ipStandardAcl);
				if (result == null) result = caseSerailzableObject(ipStandardAcl);
				if (result == null) result = caseIAdaptable(ipStandardAcl);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 7:
			{
				ExtenedAceProtocolOptions extenedAceProtocolOptions = (ExtenedAceProtocolOptions)theEObject;
				T result = caseExtenedAceProtocolOptions(extenedAceProtocolOptions);
				if (result == null) result = caseACLObject(extenedAceProtocolOptions);
				if (result == null) result = caseECObject(extenedAceProtocolOptions);
				if (result == null) result = caseSerailzableObject(extenedAceProtocolOptions);
				if (result == null) result = caseIAdaptable(extenedAceProtocolOptions);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 8:
			{
				IpExtendedAcl ipExtendedAcl = (IpExtendedAcl)theEObject;
				T result = caseIpExtendedAcl(ipExtendedAcl);
				if (result == null) result = caseIpAcl(ipExtendedAcl);
				if (result == null) result = caseIpMacAcl(ipExtendedAcl);
				if (result == null) result = caseACLObject(ipExtendedAcl);
				if (result == null) result = caseECObject(ipExtendedAcl);
				if (result == null) result = caseSerailzableObject(ipExtendedAcl);
				if (result == null) result = caseIAdaptable(ipExtendedAcl);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 9:
			{
				MacAcEntry macAcEntry = (MacAcEntry)theEObject;
				T result = caseMacAcEntry(macAcEntry);
				if (result == null) result = caseAccessEntry(macAcEntry);
				if (result == null) result = caseACLObject(macAcEntry);
				if (result == null) result = caseECObject(macAcEntry);
				if (result == null) result = caseSerailzableObject(macAcEntry);
				if (result == null) result = caseIAdaptable(macAcEntry);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 10:
			{
				MacAcl macAcl = (MacAcl)theEObject;
				T result = caseMacAcl(macAcl);
				if (result == null) result = caseIpMacAcl(macAcl);
				if (result == null) result = caseACLObject(macAcl);
				if (result == null) result = caseECObject(macAcl);
				if (result == null) result = caseSerailzableObject(macAcl);
				if (result == null) result = caseIAdaptable(macAcl);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 11:
			{
				IPAclMask ipAclMask = (IPAclMask)theEObject;
				T result = caseIPAclMask(ipAclMask);
				if (result == null) result = caseACLObject(ipAclMask);
				if (result == null) result = caseECObject(ipAclMask);
				if (result == null) result = caseSerailzableObject(ipAclMask);
				if (result == null) result = caseIAdaptable(ipAclMask);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 12:
			{
				MacAclMask macAclMask = (MacAclMask)theEObject;
				T result = caseMacAclMask(macAclMask);
				if (result == null) result = caseACLObject(macAclMask);
				if (result == null) result = caseECObject(macAclMask);
				if (result == null) result = caseSerailzableObject(macAclMask);
				if (result == null) result = caseIAdaptable(macAclMask);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 13:
			{
				MacExtndAcl macExtndAcl = (MacExtndAcl)theEObject;
				T result = caseMacExtndAcl(macExtndAcl);
				if (result == null) result = caseIpMacAcl(macExtndAcl);
				if (result == null) result = caseACLObject(macExtndAcl);
				if (result == null) result = caseECObject(macExtndAcl);
				if (result == null) result = caseSerailzableObject(macExtndAcl);
				if (result == null) result = caseIAdaptable(macExtndAcl);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 14:
			{
				MacStdAcEntry macStdAcEntry = (MacStdAcEntry)theEObject;
				T result = caseMacStdAcEntry(macStdAcEntry);
				if (result == null) result = caseMacAcEntry(macStdAcEntry);
				if (result == null) result = caseAccessEntry(macStdAcEntry);
				if (result == null) result = caseACLObject(macStdAcEntry);
				if (result == null) result = caseECObject(macStdAcEntry);
				if (result == null) result = caseSerailzableObject(macStdAcEntry);
				if (result == null) result = caseIAdaptable(macStdAcEntry);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 15:
			{
				MacExtndAcEntry macExtndAcEntry = (MacExtndAcEntry)theEObject;
				T result = caseMacExtndAcEntry(macExtndAcEntry);
				if (result == null) result = caseMacAcEntry(macExtndAcEntry);
				if (result == null) result = caseAccessEntry(macExtndAcEntry);
				if (result == null) result = caseACLObject(macExtndAcEntry);
				if (result == null) result = caseECObject(macExtndAcEntry);
				if (result == null) result = caseSerailzableObject(macExtndAcEntry);
				if (result == null) result = caseIAdaptable(macExtndAcEntry);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 16:
			{
				MacIpExtndAcl macIpExtndAcl = (MacIpExtndAcl)theEObject;
				T result = caseMacIpExtndAcl(macIpExtndAcl);
				if (result == null) result = caseIpMacAcl(macIpExtndAcl);
				if (result == null) result = caseACLObject(macIpExtndAcl);
				if (result == null) result = caseECObject(macIpExtndAcl);
				if (result == null) result = caseSerailzableObject(macIpExtndAcl);
				if (result == null) result = caseIAdaptable(macIpExtndAcl);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 17:
			{
				MacIpExtndAcEntry macIpExtndAcEntry = (MacIpExtndAcEntry)theEObject;
				T result = caseMacIpExtndAcEntry(macIpExtndAcEntry);
				if (result == null) result = caseAccessEntry(macIpExtndAcEntry);
				if (result == null) result = caseACLObject(macIpExtndAcEntry);
				if (result == null) result = caseECObject(macIpExtndAcEntry);
				if (result == null) result = caseSerailzableObject(macIpExtndAcEntry);
				if (result == null) result = caseIAdaptable(macIpExtndAcEntry);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 18:
			{
				AccessEntry accessEntry = (AccessEntry)theEObject;
				T result = caseAccessEntry(accessEntry);
				if (result == null) result = caseACLObject(accessEntry);
				if (result == null) result = caseECObject(accessEntry);
				if (result == null) result = caseSerailzableObject(accessEntry);
				if (result == null) result = caseIAdaptable(accessEntry);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 19:
			{
				IpV6StdAcl ipV6StdAcl = (IpV6StdAcl)theEObject;
				T result = caseIpV6StdAcl(ipV6StdAcl);
				if (result == null) result = caseIpMacAcl(ipV6StdAcl);
				if (result == null) result = caseACLObject(ipV6StdAcl);
				if (result == null) result = caseECObject(ipV6StdAcl);
				if (result == null) result = caseSerailzableObject(ipV6StdAcl);
				if (result == null) result = caseIAdaptable(ipV6StdAcl);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 20:
			{
				IpV6StdAcEntry ipV6StdAcEntry = (IpV6StdAcEntry)theEObject;
				T result = caseIpV6StdAcEntry(ipV6StdAcEntry);
				if (result == null) result = caseAccessEntry(ipV6StdAcEntry);
				if (result == null) result = caseACLObject(ipV6StdAcEntry);
				if (result == null) result = caseECObject(ipV6StdAcEntry);
				if (result == null) result = caseSerailzableObject(ipV6StdAcEntry);
				if (result == null) result = caseIAdaptable(ipV6StdAcEntry);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 21:
			{
				IpV6ExtndAcl ipV6ExtndAcl = (IpV6ExtndAcl)theEObject;
				T result = caseIpV6ExtndAcl(ipV6ExtndAcl);
				if (result == null) result = caseIpMacAcl(ipV6ExtndAcl);
				if (result == null) result = caseACLObject(ipV6ExtndAcl);
				if (result == null) result = caseECObject(ipV6ExtndAcl);
				if (result == null) result = caseSerailzableObject(ipV6ExtndAcl);
				if (result == null) result = caseIAdaptable(ipV6ExtndAcl);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 22:
			{
				IpV6ExtndAcEntry ipV6ExtndAcEntry = (IpV6ExtndAcEntry)theEObject;
				T result = caseIpV6ExtndAcEntry(ipV6ExtndAcEntry);
				if (result == null) result = caseIpV6StdAcEntry(ipV6ExtndAcEntry);
				if (result == null) result = caseAccessEntry(ipV6ExtndAcEntry);
				if (result == null) result = caseACLObject(ipV6ExtndAcEntry);
				if (result == null) result = caseECObject(ipV6ExtndAcEntry);
				if (result == null) result = caseSerailzableObject(ipV6ExtndAcEntry);
				if (result == null) result = caseIAdaptable(ipV6ExtndAcEntry);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>ACL Object</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>ACL Object</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseACLObject(ACLObject object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Serailzable Object</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Serailzable Object</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseSerailzableObject(Serializable object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>IAdaptable</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>IAdaptable</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseIAdaptable(IAdaptable object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EC Object</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EC Object</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseECObject(ECObject object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Ip Ac Entry</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Ip Ac Entry</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseIpAcEntry(IpAcEntry object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Ip Standard Ac Entry</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Ip Standard Ac Entry</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseIpStandardAcEntry(IpStandardAcEntry object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Ip Extended Ac Entry</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Ip Extended Ac Entry</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseIpExtendedAcEntry(IpExtendedAcEntry object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Ip Mac Acl</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Ip Mac Acl</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseIpMacAcl(IpMacAcl object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Ip Acl</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Ip Acl</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseIpAcl(IpAcl object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Ip Standard Acl</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Ip Standard Acl</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseIpStandardAcl(IpStandardAcl object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Extened Ace Protocol Options</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Extened Ace Protocol Options</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseExtenedAceProtocolOptions(ExtenedAceProtocolOptions object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Ip Extended Acl</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Ip Extended Acl</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseIpExtendedAcl(IpExtendedAcl object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Mac Ac Entry</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Mac Ac Entry</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseMacAcEntry(MacAcEntry object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Mac Acl</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Mac Acl</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseMacAcl(MacAcl object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>IP Acl Mask</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>IP Acl Mask</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseIPAclMask(IPAclMask object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Mac Acl Mask</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Mac Acl Mask</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseMacAclMask(MacAclMask object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Mac Extnd Acl</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Mac Extnd Acl</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseMacExtndAcl(MacExtndAcl object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Mac Std Ac Entry</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Mac Std Ac Entry</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseMacStdAcEntry(MacStdAcEntry object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Mac Extnd Ac Entry</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Mac Extnd Ac Entry</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseMacExtndAcEntry(MacExtndAcEntry object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Mac Ip Extnd Acl</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Mac Ip Extnd Acl</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseMacIpExtndAcl(MacIpExtndAcl object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Mac Ip Extnd Ac Entry</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Mac Ip Extnd Ac Entry</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseMacIpExtndAcEntry(MacIpExtndAcEntry object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Access Entry</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Access Entry</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseAccessEntry(AccessEntry object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Ip V6 Std Acl</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Ip V6 Std Acl</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseIpV6StdAcl(IpV6StdAcl object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Ip V6 Std Ac Entry</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Ip V6 Std Ac Entry</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseIpV6StdAcEntry(IpV6StdAcEntry object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Ip V6 Extnd Acl</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Ip V6 Extnd Acl</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseIpV6ExtndAcl(IpV6ExtndAcl object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Ip V6 Extnd Ac Entry</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Ip V6 Extnd Ac Entry</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseIpV6ExtndAcEntry(IpV6ExtndAcEntry object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch, but this is the last case anyway.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public T defaultCase(EObject object)
	{
		return null;
	}

}
