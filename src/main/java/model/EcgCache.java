package model;

/**
 * A heart-rate sample report; the watch's summary packet carries nothing that is kept in it.
 */
public class EcgCache {
}
