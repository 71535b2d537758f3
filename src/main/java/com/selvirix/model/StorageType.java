/*
 * Lists storage kinds with fixed integer codes 1 to 4; Thrift carries the code, and findByValue
 * turns it back into a constant.
 */
package com.selvirix.model;

import org.apache.thrift.TEnum;

/**
 *
 * Storage type enums
 * 
 */
public enum StorageType implements TEnum {
  HBASE(1),
  MONGO(2),
  MYSQL(3),
  OTHER(4);

  private final int value;

  StorageType(int value) {
    this.value = value;
  }

  @Override
  public final int getValue() {
    return value;
  }

  /**
   * Codes outside 1 to 4 give null.
   */
  public static StorageType findByValue(int value) { 
    switch (value) {
      case 1:
        return HBASE;
      case 2:
        return MONGO;
      case 3:
        return MYSQL;
      case 4:
        return OTHER;
      default:
        return null;
    }
  }
}
