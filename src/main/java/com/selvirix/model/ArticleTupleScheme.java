/*
 * Reads and writes an Article in Thrift's tuple form: a 16-bit presence mask first, then only the
 * values of present fields, in field-id order. Bit n of the mask stands for field id n+1, so read
 * and write must test and emit fields in the same order, or every later value is misread. There
 * are no per-field headers, so both sides must agree on this exact layout.
 */
package com.selvirix.model;

import java.util.BitSet;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.TupleScheme;

final class ArticleTupleScheme extends TupleScheme {

  @Override
  public final void read(TProtocol prot, TBase tbase) throws TException {
    Article struct = (Article) tbase;
    TTupleProtocol iprot = (TTupleProtocol) prot;
    // The width 16 must equal the one passed to writeBitSet; a mismatch shifts every value that
    // follows.
    BitSet incoming = iprot.readBitSet(16);
    if (incoming.get(0)) {
      struct.id = iprot.readString();
      Article.setIdIsSet();
    }
    if (incoming.get(1)) {
      // pos travels as its int value; an int with no StorageType, such as 5, becomes null here
      // while the field is still marked as set.
      struct.pos = com.selvirix.model.StorageType.findByValue(iprot.readI32());
      Article.setPosIsSet();
    }
    if (incoming.get(2)) {
      struct.title = iprot.readString();
      Article.setTitleIsSet();
    }
    if (incoming.get(3)) {
      struct.content = iprot.readString();
      Article.setContentIsSet();
    }
    if (incoming.get(4)) {
      struct.stage = iprot.readString();
      Article.setStageIsSet();
    }
    if (incoming.get(5)) {
      struct.grade = iprot.readString();
      Article.setGradeIsSet();
    }
    if (incoming.get(6)) {
      struct.category = iprot.readString();
      Article.setCategoryIsSet();
    }
    if (incoming.get(7)) {
      struct.genre = iprot.readString();
      Article.setGenreIsSet();
    }
    if (incoming.get(8)) {
      struct.theme = iprot.readString();
      Article.setThemeIsSet();
    }
    if (incoming.get(9)) {
      // For wordcount, star, hits and score the presence flag is set through the instance, and a
      // zero value still counts as present when its bit is on.
      struct.wordcount = iprot.readI32();
      struct.setWordcountIsSet(true);
    }
    if (incoming.get(10)) {
      struct.tag = iprot.readString();
      Article.setTagIsSet();
    }
    if (incoming.get(11)) {
      struct.star = iprot.readI32();
      struct.setStarIsSet(true);
    }
    if (incoming.get(12)) {
      struct.keywords = iprot.readString();
      Article.setKeywordsIsSet();
    }
    if (incoming.get(13)) {
      struct.hits = iprot.readI32();
      struct.setHitsIsSet(true);
    }
    if (incoming.get(14)) {
      struct.counter = iprot.readString();
      Article.setCounterIsSet();
    }
    if (incoming.get(15)) {
      struct.score = iprot.readDouble();
      struct.setScoreIsSet(true);
    }
  }

  @Override
  public final void write(TProtocol prot, TBase tbase) throws TException {
    Article struct = (Article) tbase;
    TTupleProtocol oprot = (TTupleProtocol) prot;
    // This first pass only builds the mask; for example, an Article with only id and score set
    // gives bits 0 and 15, followed by one string and one double.
    BitSet others = new BitSet();
    if (struct.isSetId()) {
      others.set(0);
    }
    if (struct.isSetPos()) {
      others.set(1);
    }
    if (struct.isSetTitle()) {
      others.set(2);
    }
    if (struct.isSetContent()) {
      others.set(3);
    }
    if (struct.isSetStage()) {
      others.set(4);
    }
    if (struct.isSetGrade()) {
      others.set(5);
    }
    if (struct.isSetCategory()) {
      others.set(6);
    }
    if (struct.isSetGenre()) {
      others.set(7);
    }
    if (struct.isSetTheme()) {
      others.set(8);
    }
    if (struct.isSetWordcount()) {
      others.set(9);
    }
    if (struct.isSetTag()) {
      others.set(10);
    }
    if (struct.isSetStar()) {
      others.set(11);
    }
    if (struct.isSetKeywords()) {
      others.set(12);
    }
    if (struct.isSetHits()) {
      others.set(13);
    }
    if (struct.isSetCounter()) {
      others.set(14);
    }
    if (struct.isSetScore()) {
      others.set(15);
    }
    // The mask goes out before any value so the reader knows which values to expect.
    oprot.writeBitSet(others, 16);
    if (struct.isSetId()) {
      oprot.writeString(struct.id);
    }
    if (struct.isSetPos()) {
      // Writes the enum's number, not its name, which is what findByValue decodes on the read
      // side.
      oprot.writeI32(struct.pos.getValue());
    }
    if (struct.isSetTitle()) {
      oprot.writeString(struct.title);
    }
    if (struct.isSetContent()) {
      oprot.writeString(struct.content);
    }
    if (struct.isSetStage()) {
      oprot.writeString(struct.stage);
    }
    if (struct.isSetGrade()) {
      oprot.writeString(struct.grade);
    }
    if (struct.isSetCategory()) {
      oprot.writeString(struct.category);
    }
    if (struct.isSetGenre()) {
      oprot.writeString(struct.genre);
    }
    if (struct.isSetTheme()) {
      oprot.writeString(struct.theme);
    }
    if (struct.isSetWordcount()) {
      oprot.writeI32(struct.wordcount);
    }
    if (struct.isSetTag()) {
      oprot.writeString(struct.tag);
    }
    if (struct.isSetStar()) {
      oprot.writeI32(struct.star);
    }
    if (struct.isSetKeywords()) {
      oprot.writeString(struct.keywords);
    }
    if (struct.isSetHits()) {
      oprot.writeI32(struct.hits);
    }
    if (struct.isSetCounter()) {
      oprot.writeString(struct.counter);
    }
    if (struct.isSetScore()) {
      // score is the last value written, matching bit 15, the highest bit in the mask.
      oprot.writeDouble(struct.score);
    }
  }

}
