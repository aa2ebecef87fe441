// Part of the Arena stand-in: the RMON values a real-time monitor can read from a device.
package ae.galdetor.arena.networkManager.db.model;

public enum RMONProperties {

	DROPS, PACKETS, BROADCAST, MULTICASTS, CRC_ALIGNS, UNDERSIZES, OVERSIZES, FRAGMENTS, JABBERS, COLLISIONS, PCKT_64, PCKT_65_127, PCKT_128_255, PCKT_256_511, PCKT_512_1023, PCKT_1024_1518, OF_PKTS_RATE, HC_PACKETS, OF_BYTE_RATE, BW_UTIL
}
