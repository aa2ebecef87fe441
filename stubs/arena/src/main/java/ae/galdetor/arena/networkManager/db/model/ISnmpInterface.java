// Part of the Arena stand-in: an interface of a device, as SNMP reports it.
package ae.galdetor.arena.networkManager.db.model;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

@JsonDeserialize(as = SnmpInterface.class)
public interface ISnmpInterface {

	Long getId();
}
