package net.talnelin.webframework.persistence.mappers;

/*
 * When implemented, marks the interface as a persistence mapper.
 * 
 */

public interface MapperMarkerInterface {

}
