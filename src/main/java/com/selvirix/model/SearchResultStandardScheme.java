/*
 * Encodes and decodes a SearchResult over field-tagged protocols. Ids 1–5 hold a nested Message,
 * two I32 counters, a list of Article structs and a STRING-to-I32 facet map. Nested structs handle
 * their own read and write, so the same protocol instance is passed down and carries on at the
 * right position. read fills fields in place and calls the matching SearchResult ensure method
 * after the nested struct or a collection is read. write validates first, then emits fields in id
 * order and ends with the stop marker.
 */
package com.selvirix.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map.Entry;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.StandardScheme;

/**
 * Thrift standard-scheme codec for SearchResult. Fields may arrive in any order when read, and are
 * written in field-id order.
 */
final class SearchResultStandardScheme extends StandardScheme {

  SearchResultStandardScheme() {
  }

  /**
   * Loops until the stop field arrives; validate runs only after every field has been read.
   */
  @Override
  public final void read(TProtocol protocol, TBase base) throws TException {
    SearchResult result = (SearchResult) base;
    protocol.readStructBegin();
    while (true) {
      TField field = protocol.readFieldBegin();
      // Type 0 is TType.STOP, the end of the struct.
      if (field.type == TType.STOP) {
        // The struct end is consumed before validate, so validation sees every field already
        // stored.
        protocol.readStructEnd();
        result.validate();
        return;
      }
      switch (field.id) {
        // Unknown field ids are skipped, so responses that carry extra fields still parse.
        default:
          TProtocolUtil.skip(protocol, field.type);
          break;
        case 1:
          // A known id with an unexpected wire type is skipped rather than failing the read.
          if (field.type != TType.STRUCT) {
            TProtocolUtil.skip(protocol, field.type);
            break;
          }
          result.message = new Message();
          // Message.read picks its codec by this protocol's scheme class, so the nested struct
          // uses the same encoding as the outer one.
          result.message.read(protocol);
          SearchResult.ensureMessage();
          break;
        case 2:
          if (field.type != TType.I32) {
            TProtocolUtil.skip(protocol, field.type);
            break;
          }
          result.recordCount = protocol.readI32();
          // The flag marks the I32 as present, because a value of 0 cannot signal absence.
          result.setRecordCountIsSet(true);
          break;
        case 3:
          if (field.type != TType.I32) {
            TProtocolUtil.skip(protocol, field.type);
            break;
          }
          // As with the record count, the set flag is what later tells a zero page number apart
          // from an absent one.
          result.pageNumber = protocol.readI32();
          result.setPageNumberIsSet(true);
          break;
        case 4:
          if (field.type != TType.LIST) {
            TProtocolUtil.skip(protocol, field.type);
            break;
          }
          TList list = protocol.readListBegin();
          // The list is sized from the announced count, and a count of 0 still yields an empty
          // ArrayList rather than leaving results null.
          result.results = new ArrayList(list.size);
          for (int i = 0; i < list.size; i++) {
            Article article = new Article();
            // Each element reads its own struct, including its stop marker, so the loop only
            // counts elements.
            article.read(protocol);
            result.results.add(article);
          }
          protocol.readListEnd();
          SearchResult.ensureResults();
          break;
        case 5:
          if (field.type != TType.MAP) {
            TProtocolUtil.skip(protocol, field.type);
            break;
          }
          TMap map = protocol.readMapBegin();
          // A capacity of twice the size keeps the load below the default 0.75, so filling the map
          // never rehashes. For example, 10 entries get capacity 20, which rounds to 32 with a
          // threshold of 24.
          result.facets = new HashMap(2 * map.size);
          for (int j = 0; j < map.size; j++) {
            String key = protocol.readString();
            int value = protocol.readI32();
            // A duplicate key replaces the earlier count; Integer.valueOf boxes the value for the
            // raw HashMap.
            result.facets.put(key, Integer.valueOf(value));
          }
          protocol.readMapEnd();
          SearchResult.ensureFacets();
          break;
      }
      // Every handled or skipped field ends here, keeping field begin and end calls paired.
      protocol.readFieldEnd();
    }
  }

  /**
   * Validates before writing anything, so an invalid struct fails without partial output.
   */
  @Override
  public final void write(TProtocol protocol, TBase base) throws TException {
    SearchResult result = (SearchResult) base;
    result.validate();
    protocol.writeStructBegin(SearchResult.STRUCT_DESC);
    // Message, results and facets are written only when non-null.
    if (result.message != null) {
      protocol.writeFieldBegin(SearchResult.MESSAGE_FIELD_DESC);
      // The nested Message writes its own struct begin, fields and stop; only the surrounding
      // field header belongs to this method.
      result.message.write(protocol);
      protocol.writeFieldEnd();
    }
    // Record count and page number are always written, even when their set flags are off.
    protocol.writeFieldBegin(SearchResult.RECORD_COUNT_FIELD_DESC);
    protocol.writeI32(result.recordCount);
    protocol.writeFieldEnd();
    protocol.writeFieldBegin(SearchResult.PAGE_NUMBER_FIELD_DESC);
    protocol.writeI32(result.pageNumber);
    protocol.writeFieldEnd();
    if (result.results != null) {
      protocol.writeFieldBegin(SearchResult.RESULTS_FIELD_DESC);
      // Element type 12 is TType.STRUCT.
      protocol.writeListBegin(new TList(TType.STRUCT, result.results.size()));
      Iterator resultIterator = result.results.iterator();
      while (resultIterator.hasNext()) {
        // A non-Article element throws ClassCastException after the list header is already
        // written.
        Article article = (Article) resultIterator.next();
        article.write(protocol);
      }
      protocol.writeListEnd();
      protocol.writeFieldEnd();
    }
    if (result.facets != null) {
      protocol.writeFieldBegin(SearchResult.FACETS_FIELD_DESC);
      // Key type 11 is TType.STRING and value type 8 is TType.I32, matching the read side.
      protocol.writeMapBegin(new TMap(TType.STRING, TType.I32, result.facets.size()));
      Iterator facetIterator = result.facets.entrySet().iterator();
      while (facetIterator.hasNext()) {
        Entry entry = (Entry) facetIterator.next();
        protocol.writeString((String) entry.getKey());
        // A null count throws NullPointerException on unboxing, partway through the map.
        protocol.writeI32(((Integer) entry.getValue()).intValue());
      }
      protocol.writeMapEnd();
      protocol.writeFieldEnd();
    }
    // The read loop depends on this stop field to end the struct.
    protocol.writeFieldStop();
    protocol.writeStructEnd();
  }
}
