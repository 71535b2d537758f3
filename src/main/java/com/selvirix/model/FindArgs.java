/*
 * Carries one optional Query as the struct find_args and ties it to Thrift serialization: read and
 * write pick a scheme factory by the protocol's scheme class, and the standard or tuple scheme
 * then fills or emits the query. The query field is the only state. It counts as set when
 * non-null, and equality, ordering, copying and printing all branch on that.
 */
package com.selvirix.model;

import java.io.Serializable;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

public class FindArgs
  implements Serializable, Cloneable, Comparable, TBase
{
  static final  TStruct STRUCT_DESC = new TStruct("find_args");
  static final  TField QUERY_FIELD_DESC = new TField("query", TType.STRUCT, (short)1);
  private static final Map schemes = new HashMap();
  public static final Map metaDataMap;
  public Query query;

  /**
   * Orders first by class name when the classes differ, then by whether query is set, where
   * Boolean ordering puts an unset query before a set one. Only when both are set does it compare
   * the two queries with TBaseHelper.compareTo. The cast throws ClassCastException for any
   * argument that is not a FindArgs.
   */
  public int compareTo( Object other)
  {
    FindArgs typedOther = (FindArgs)other;

    int lastComparison = 0;
    if (!getClass().equals(typedOther.getClass())) {
      return getClass().getName().compareTo(typedOther.getClass().getName());
    }
    lastComparison = Boolean.valueOf(isSetQuery()).compareTo(Boolean.valueOf(typedOther.isSetQuery()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetQuery()) {
      lastComparison = TBaseHelper.compareTo(this.query, typedOther.query);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  public TBase deepCopy()
  {
    return new FindArgs(this);
  }

  public TFieldIdEnum fieldForId(int fieldId) {
    return FindArgsField.findByThriftId(fieldId);
  }

  /**
   * Only QUERY is handled; a value that fell out of the switch would throw IllegalStateException.
   */
  public Object getFieldValue(TFieldIdEnum field) {
    FindArgsField fields = (FindArgsField)field;
    switch (fields) { case QUERY:
      return this.query;
    }
    throw new IllegalStateException();
  }

  public boolean isSet(TFieldIdEnum field) {
    if (field == null) {
      throw new IllegalArgumentException();
    }
    FindArgsField fields = (FindArgsField)field;
    switch (fields) { case QUERY:
      return isSetQuery();
    }
    throw new IllegalStateException();
  }

  /**
   * Casts the value to Query and stores it; passing null unsets the field, since isSetQuery only
   * tests for non-null.
   */
  public void setFieldValue(TFieldIdEnum field, Object value) {
    FindArgsField fields = (FindArgsField)field;
    switch (fields) { case QUERY:
      Query query = (Query)value;
      if (query == null)
        this.query = null;
      else {
        this.query = query;
      }break;
      
    }
  }

  public FindArgs()
  {
  }

  /**
   * Backs deepCopy: it builds a new Query from the other's query instead of sharing it, and leaves
   * query null when the source has none.
   */
  private FindArgs(FindArgs other) {
    if (other.isSetQuery()) {
      this.query = new Query(other.query);
    }
  }

  public void clear()
  {
    this.query = null;
  }
 
  public final boolean isSetQuery() {
    return this.query != null;
  }

  // Called by the schemes after the query field has been read; does nothing.
  public static void onQueryRead()
  {
  }

  public boolean equals( Object that) {
    if (that == null)
      return false;
    if (!(that instanceof FindArgs))
      return false;
    FindArgs typedThat = (FindArgs)that;
    
      boolean this_present_query = isSetQuery();
      boolean that_present_query = typedThat.isSetQuery();
      // Two instances match when neither has a query, or when both do and equalsQuery reports them
      // equal; one set and one unset never match.
      if ((this_present_query || that_present_query) && ((!this_present_query) || (!that_present_query) || (!this.query.equalsQuery(typedThat.query))))
        return false;
      return true;
  }

  public int hashCode()
  {
    return 0;
  }

  /**
   * Looks up the factory registered for the protocol's scheme class and delegates to its scheme; a
   * protocol reporting any scheme other than the two registered below finds no factory.
   */
  public void read( TProtocol iprot)
    throws TException
  {
    ((SchemeFactory)schemes.get(iprot.getScheme())).getScheme().read(iprot, this);
  }

  public void write( TProtocol oprot)
    throws TException
  {
    ((SchemeFactory)schemes.get(oprot.getScheme())).getScheme().write(oprot, this);
  }

  public String toString()
  {
    StringBuilder sb = new StringBuilder("find_args(");
    sb.append("query:");
    if (this.query == null)
      sb.append("null");
    else
      sb.append(this.query);
    sb.append(")");
    return sb.toString();
  }

  public final void validate()
  {
    if (this.query != null)
      Query.validate();
  }

  /**
   * Registers both scheme factories and publishes read-only metadata describing query as a
   * default-requirement struct field of type Query, also recorded in FieldMetaData's registry for
   * FindArgs.
   */
  static
  {
    schemes.put(StandardScheme.class, new FindArgsStandardSchemeFactory());
    schemes.put(TupleScheme.class, new FindArgsTupleSchemeFactory());
    Map tmpMap = new EnumMap(FindArgsField.class);
    tmpMap.put(FindArgsField.QUERY, new FieldMetaData("query", TFieldRequirementType.DEFAULT, new StructMetaData(TType.STRUCT, Query.class)));

    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(FindArgs.class, metaDataMap);
  }
}
