package com.jalrator.textile.common.model;

/**
 * Marks the classes the server's JSON is parsed into.
 */
public interface BaseModel {
}
