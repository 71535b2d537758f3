/*
 * Encodes a Query in Thrift's tuple form. There are no per-field headers: write sends a 13-bit
 * presence mask and then only the set fields' values in id order, and read decodes the mask and
 * consumes values in the same order. Both methods must keep identical bit assignments and field
 * order, since nothing on the wire says which field a value belongs to.
 */
package com.selvirix.model;

import java.util.BitSet;

import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.TupleScheme;

final class QueryTupleScheme extends TupleScheme {
  QueryTupleScheme() {}

  @Override
  public final void read(org.apache.thrift.protocol.TProtocol prot, org.apache.thrift.TBase struct)
  throws org.apache.thrift.TException {
    Query query = (Query)struct;
    TTupleProtocol iprot = (TTupleProtocol)prot;
    // Bit i stands for field id i+1. For example, a mask with bits 0 and 9 set means the stream
    // holds keywords and then pageSize, and nothing else.
    BitSet incoming = iprot.readBitSet(13);
    // Values are read by position, so the checks must run in this order; swapping two blocks would
    // give one field's bytes to another.
    if (incoming.get(0)) {
      query.keywords = iprot.readString();
      Query.validateKeywords();
    }
    if (incoming.get(1)) {
      query.pos = StorageType.findByValue(iprot.readI32());
      Query.validatePos();
    }
    if (incoming.get(2)) {
      query.stage = iprot.readString();
      Query.validateStage();
    }
    if (incoming.get(3)) {
      query.grade = iprot.readString();
      Query.validateGrade();
    }
    if (incoming.get(4)) {
      query.category = iprot.readString();
      Query.validateCategory();
    }
    if (incoming.get(5)) {
      query.genre = iprot.readString();
      Query.validateGenre();
    }
    if (incoming.get(6)) {
      query.theme = iprot.readString();
      Query.validateTheme();
    }
    if (incoming.get(7)) {
      query.counter = iprot.readString();
      Query.validateCounter();
    }
    if (incoming.get(8)) {
      // Setting the isset flag keeps an incoming 0 distinct from an absent wordCount.
      query.wordCount = iprot.readI32();
      query.setWordCountIsSet(true);
    }
    if (incoming.get(9)) {
      query.pageSize = iprot.readI32();
      query.setPageSizeIsSet(true);
    }
    if (incoming.get(10)) {
      query.pageNumber = iprot.readI32();
      query.setPageNumberIsSet(true);
    }
    if (incoming.get(11)) {
      query.facet = iprot.readBool();
      query.setFacetIsSet(true);
    }
    if (incoming.get(12)) {
      query.drillSideways = iprot.readBool();
      query.setDrillSidewaysIsSet(true);
    }
  }

  @Override
  public final void write(org.apache.thrift.protocol.TProtocol prot, org.apache.thrift.TBase struct)
  throws org.apache.thrift.TException {
    Query query = (Query)struct;
    TTupleProtocol oprot = (TTupleProtocol)prot;
    // Unlike the standard scheme, presence here follows the isXxxSet checks, so an unset primitive
    // is left out rather than sent as 0.
    BitSet optionals = new BitSet();
    if (query.isKeywordsSet()) {
      optionals.set(0);
    }
    if (query.isPosSet()) {
      optionals.set(1);
    }
    if (query.isStageSet()) {
      optionals.set(2);
    }
    if (query.isGradeSet()) {
      optionals.set(3);
    }
    if (query.isCategorySet()) {
      optionals.set(4);
    }
    if (query.isGenreSet()) {
      optionals.set(5);
    }
    if (query.isThemeSet()) {
      optionals.set(6);
    }
    if (query.isCounterSet()) {
      optionals.set(7);
    }
    if (query.isWordCountSet()) {
      optionals.set(8);
    }
    if (query.isPageSizeSet()) {
      optionals.set(9);
    }
    if (query.isPageNumberSet()) {
      optionals.set(10);
    }
    if (query.isFacetSet()) {
      optionals.set(11);
    }
    if (query.isDrillSidewaysSet()) {
      optionals.set(12);
    }
    // The width of 13 must match the width that read uses.
    oprot.writeBitSet(optionals, 13);
    // This second pass writes values in the same order as the bits, repeating the set checks
    // rather than reading them back from the mask.
    if (query.isKeywordsSet()) {
      oprot.writeString(query.keywords);
    }
    if (query.isPosSet()) {
      oprot.writeI32(query.pos.getValue());
    }
    if (query.isStageSet()) {
      oprot.writeString(query.stage);
    }
    if (query.isGradeSet()) {
      oprot.writeString(query.grade);
    }
    if (query.isCategorySet()) {
      oprot.writeString(query.category);
    }
    if (query.isGenreSet()) {
      oprot.writeString(query.genre);
    }
    if (query.isThemeSet()) {
      oprot.writeString(query.theme);
    }
    if (query.isCounterSet()) {
      oprot.writeString(query.counter);
    }
    if (query.isWordCountSet()) {
      oprot.writeI32(query.wordCount);
    }
    if (query.isPageSizeSet()) {
      oprot.writeI32(query.pageSize);
    }
    if (query.isPageNumberSet()) {
      oprot.writeI32(query.pageNumber);
    }
    if (query.isFacetSet()) {
      oprot.writeBool(query.facet);
    }
    if (query.isDrillSidewaysSet()) {
      oprot.writeBool(query.drillSideways);
    }
  }
}
