/*
 * Encodes and decodes a SearchResult in Thrift's compact tuple layout, where both sides must
 * already know the schema. write builds a presence mask from the isSet checks and emits it, then
 * walks the same five fields in the same order, writing only the set ones; read mirrors that order
 * bit by bit. Nested Message and Article values delegate to their own write and read, while the
 * facets map is written inline as a count followed by key and value pairs. Reading fills the given
 * struct in place rather than building a new one.
 */
package com.selvirix.model;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.TupleScheme;

/**
 * Tuple encoding of SearchResult: a 5-bit presence mask, then only the set fields in fixed order,
 * with no field ids or type tags. Writer and reader must agree on bit positions and order.
 */
final class SearchResultTupleScheme extends TupleScheme {
  SearchResultTupleScheme() {
  }

  /**
   * prot must be a TTupleProtocol, or the cast throws ClassCastException.
   */
  public final void write( TProtocol prot, TBase struct) throws TException {
    SearchResult searchResponse = (SearchResult)struct;
    TTupleProtocol oprot = (TTupleProtocol)prot;
    // Bit i stands for the i-th field in the order written below: message 0, recordCount 1,
    // pageNumber 2, results 3, facets 4; for example, only recordCount and facets set gives bits 1
    // and 4.
    BitSet optionals = new BitSet();
    if (searchResponse.isSetMessage()) {
      optionals.set(0);
    }
    if (searchResponse.isSetRecordCount()) {
      optionals.set(1);
    }
    if (searchResponse.isSetPageNumber()) {
      optionals.set(2);
    }
    if (searchResponse.isSetResults()) {
      optionals.set(3);
    }
    if (searchResponse.isSetFacets()) {
      optionals.set(4);
    }
    // Width 5 must match readBitSet(5) in read; adding a field means widening both.
    oprot.writeBitSet(optionals, 5);
    // The isSet checks are repeated so the values follow the mask in exactly the order read
    // consumes them.
    if (searchResponse.isSetMessage()) {
      searchResponse.message.write(oprot);
    }
    if (searchResponse.isSetRecordCount()) {
      oprot.writeI32(searchResponse.recordCount);
    }
    if (searchResponse.isSetPageNumber()) {
      oprot.writeI32(searchResponse.pageNumber);
    }
    if (searchResponse.isSetResults()) {
      // Lists and maps carry only an i32 count; element types are implied, never written.
      oprot.writeI32(searchResponse.results.size());
      // Each Article gets the same protocol and writes itself right after the count and the
      // articles before it.
      for (Iterator it = searchResponse.results.iterator(); it.hasNext(); ) {
        Article article = (Article) it.next();
        article.write(oprot);
      }
    }
    if (searchResponse.isSetFacets()) {
      oprot.writeI32(searchResponse.facets.size());
      for (Iterator it =  searchResponse.facets.entrySet().iterator(); it.hasNext();) {
        Map.Entry entry = (Map.Entry)it.next();
        // Assumes String keys and Integer values; a null value fails on unboxing.
        oprot.writeString((String)entry.getKey());
        oprot.writeI32((Integer)entry.getValue());
      }
    }
  }

  public final void read( TProtocol prot, TBase struct) throws TException {
    SearchResult searchResponse = (SearchResult)struct;
    TTupleProtocol iprot = (TTupleProtocol)prot;
    // Fields whose bit is clear keep whatever value the struct already held.
    BitSet incoming = iprot.readBitSet(5);
    if (incoming.get(0)) {
      // A fresh Message replaces any existing one before the stream is read into it.
      searchResponse.message = new Message();
      searchResponse.message.read(iprot);
      SearchResult.ensureMessage();
    }
    if (incoming.get(1)) {
      // recordCount and pageNumber are primitives, so their presence flag has to be set explicitly
      // after the value is stored.
      searchResponse.recordCount = iprot.readI32();
      searchResponse.setRecordCountIsSet(true);
    }
    if (incoming.get(2)) {
      searchResponse.pageNumber = iprot.readI32();
      searchResponse.setPageNumberIsSet(true);
    }
    if (incoming.get(3)) {
      // Element type 12 (struct) is fixed here because the tuple format never transmits it.
      TList list =  new TList(TType.STRUCT, iprot.readI32());
      // The count from the stream sizes the list up front; a count of 0 gives an empty list rather
      // than null.
      searchResponse.results = new ArrayList((list.size));
      for (int i = 0; i < list.size; i++) {
        Article article = new Article();
        article.read(iprot);
        searchResponse.results.add(article);
      }
      SearchResult.ensureResults();
    }
    if (incoming.get(4)) {
      // Key type 11 (string) and value type 8 (i32) are likewise implied, not read.
      TMap map = new TMap(TType.STRING, TType.I32, iprot.readI32());
      // Twice the count, e.g. 3 entries start a map sized for 6, to limit rehashing.
      searchResponse.facets = new HashMap(2*map.size);
      for (int i = 0; i < map.size; i++) {
        String key = iprot.readString();
        // A repeated key replaces the earlier value, so the map can hold fewer entries than the
        // count.
        Integer value = iprot.readI32();
        searchResponse.facets.put(key, value);
      }
      SearchResult.ensureFacets();
    }
  }
}
