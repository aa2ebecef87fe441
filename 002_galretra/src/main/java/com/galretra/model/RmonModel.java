/*
 * Mutable holder for per-interface RMON traffic figures: error, packet and collision counts,
 * packet-size buckets, rates and bandwidth use. It has only the default constructor, so every
 * field starts at 0.0f until its setter is called, and nothing here derives one value from
 * another.
 */
package com.galretra.model;

public class RmonModel {
    /**
     * Every value is stored as float, which represents whole numbers exactly only up to
     * 16,777,216; a count of 16,777,217 is stored as 16,777,216.
     */
    private float drops;
    private float packets;
    private float broadcast;
    private float multicasts;
    private float crc_aligns;
    private float undersizes;
    private float oversizes;
    private float fragments;
    private float jabbers;
    private float collisions;
    /**
     * Six size buckets whose bounds are written in the field names, such as pckt_65_127 for 65 to
     * 127; nothing here checks that the buckets add up to the packet total.
     */
    private float pckt_64;
    private float pckt_65_127;
    private float pckt_128_255;
    private float pckt_256_511;
    private float pckt_512_1023;
    private float pckt_1024_1518;
    /**
     * The two rate fields and the high-capacity packet count are separate values; none is computed
     * from the counters above.
     */
    private float of_pkts_rate;
    private float hc_packets;
    private float of_byte_rate;
    /**
     * Stored as given; no scale or upper bound is applied here.
     */
    private float bw_util;

    public float getDrops() {
        return drops;
    }

    public void setDrops(float drops) {
        this.drops = drops;
    }

    public float getPackets() {
        return packets;
    }

    public void setPackets(float packets) {
        this.packets = packets;
    }

    public float getBroadcast() {
        return broadcast;
    }

    public void setBroadcast(float broadcast) {
        this.broadcast = broadcast;
    }

    public float getMulticasts() {
        return multicasts;
    }

    public void setMulticasts(float multicasts) {
        this.multicasts = multicasts;
    }

    public float getCrc_aligns() {
        return crc_aligns;
    }

    public void setCrc_aligns(float crc_aligns) {
        this.crc_aligns = crc_aligns;
    }

    public float getUndersizes() {
        return undersizes;
    }

    public void setUndersizes(float undersizes) {
        this.undersizes = undersizes;
    }

    public float getOversizes() {
        return oversizes;
    }

    public void setOversizes(float oversizes) {
        this.oversizes = oversizes;
    }

    public float getFragments() {
        return fragments;
    }

    public void setFragments(float fragments) {
        this.fragments = fragments;
    }

    public float getJabbers() {
        return jabbers;
    }

    public void setJabbers(float jabbers) {
        this.jabbers = jabbers;
    }

    public float getCollisions() {
        return collisions;
    }

    public void setCollisions(float collisions) {
        this.collisions = collisions;
    }

    public float getPckt_64() {
        return pckt_64;
    }

    public void setPckt_64(float pckt_64) {
        this.pckt_64 = pckt_64;
    }

    public float getPckt_65_127() {
        return pckt_65_127;
    }

    public void setPckt_65_127(float pckt_65_127) {
        this.pckt_65_127 = pckt_65_127;
    }

    public float getPckt_128_255() {
        return pckt_128_255;
    }

    public void setPckt_128_255(float pckt_128_255) {
        this.pckt_128_255 = pckt_128_255;
    }

    public float getPckt_256_511() {
        return pckt_256_511;
    }

    public void setPckt_256_511(float pckt_256_511) {
        this.pckt_256_511 = pckt_256_511;
    }

    public float getPckt_512_1023() {
        return pckt_512_1023;
    }

    public void setPckt_512_1023(float pckt_512_1023) {
        this.pckt_512_1023 = pckt_512_1023;
    }

    public float getPckt_1024_1518() {
        return pckt_1024_1518;
    }

    public void setPckt_1024_1518(float pckt_1024_1518) {
        this.pckt_1024_1518 = pckt_1024_1518;
    }

    public float getOf_pkts_rate() {
        return of_pkts_rate;
    }

    public void setOf_pkts_rate(float of_pkts_rate) {
        this.of_pkts_rate = of_pkts_rate;
    }

    public float getHc_packets() {
        return hc_packets;
    }

    public void setHc_packets(float hc_packets) {
        this.hc_packets = hc_packets;
    }

    public float getOf_byte_rate() {
        return of_byte_rate;
    }

    public void setOf_byte_rate(float of_byte_rate) {
        this.of_byte_rate = of_byte_rate;
    }

    public float getBw_util() {
        return bw_util;
    }

    public void setBw_util(float bw_util) {
        this.bw_util = bw_util;
    }
}
