/*
 * Reads and writes a Query in Thrift's field-tagged standard encoding, where each field carries an
 * id and type header and a STOP marker ends the struct. read loops over headers until it reaches
 * STOP and assigns the matching Query field for each one. write emits fields in id order, skipping
 * null strings and a null pos but always emitting the five numeric and boolean fields. Query's
 * validation runs after read has consumed the struct end and before write sends anything.
 */
package com.selvirix.model;

import org.apache.thrift.scheme.StandardScheme;

final class QueryStandardScheme extends StandardScheme {
  QueryStandardScheme() {}

  @Override
  public final void read(org.apache.thrift.protocol.TProtocol iprot, org.apache.thrift.TBase struct)
  throws org.apache.thrift.TException {
    Query query = (Query)struct;
    org.apache.thrift.protocol.TField schemeField;
    iprot.readStructBegin();
    // Runs once per incoming field header, and fields may arrive in any order. Only a STOP header
    // ends the loop.
    while (true)
    {
      schemeField = iprot.readFieldBegin();
      if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
        break;
      }
      // Ids 1 to 13 follow QueryField. If a header's type differs from the expected one, its value
      // is skipped and the field keeps its prior value; for example, keywords sent as I32 is
      // dropped.
      switch (schemeField.id) {
        case 1:
          if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
            query.keywords = iprot.readString();
            Query.validateKeywords();
          } else {
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        case 2:
          if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
            // The wire carries the enum's integer value, and StorageType.findByValue maps it back
            // to a constant.
            query.pos = StorageType.findByValue(iprot.readI32());
            Query.validatePos();
          } else {
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        case 3:
          if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
            query.stage = iprot.readString();
            Query.validateStage();
          } else {
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        case 4:
          if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
            query.grade = iprot.readString();
            Query.validateGrade();
          } else {
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        case 5:
          if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
            query.category = iprot.readString();
            Query.validateCategory();
          } else {
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        case 6:
          if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
            query.genre = iprot.readString();
            Query.validateGenre();
          } else {
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        case 7:
          if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
            query.theme = iprot.readString();
            Query.validateTheme();
          } else {
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        case 8:
          if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
            query.counter = iprot.readString();
            Query.validateCounter();
          } else {
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        case 9:
          if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
            query.wordCount = iprot.readI32();
            // A primitive cannot be null, so the isset flag records that wordCount arrived;
            // without it a received 0 and an absent field would look the same.
            query.setWordCountIsSet(true);
          } else {
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        case 10:
          if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
            query.pageSize = iprot.readI32();
            query.setPageSizeIsSet(true);
          } else {
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        case 11:
          if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
            query.pageNumber = iprot.readI32();
            query.setPageNumberIsSet(true);
          } else {
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        case 12:
          if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
            query.facet = iprot.readBool();
            query.setFacetIsSet(true);
          } else {
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        case 13:
          if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
            query.drillSideways = iprot.readBool();
            query.setDrillSidewaysIsSet(true);
          } else {
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        default:
          // Unknown ids are consumed with skip so the reader stays aligned on the next header,
          // which lets a writer with extra fields still be read.
          org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
      }
      // Every field must be closed, skipped ones included, so the protocol's nesting stays
      // balanced.
      iprot.readFieldEnd();
    }
    iprot.readStructEnd();

    // Runs only after the whole struct has been consumed, so it sees every field that was on the
    // wire.
    Query.validate();
  }

  @Override
  public final void write(org.apache.thrift.protocol.TProtocol oprot, org.apache.thrift.TBase struct)
  throws org.apache.thrift.TException {
    Query query = (Query)struct;
    // Validation comes before the struct header, so if it throws, nothing has been written to
    // oprot.
    Query.validate();

    oprot.writeStructBegin(Query.STRUCT_DESC);
    // Reference fields are written only when non-null, so a null string or pos is absent on the
    // wire and the reader leaves that field untouched.
    if (query.keywords != null) {
      oprot.writeFieldBegin(Query.KEYWORDS_FIELD_DESC);
      oprot.writeString(query.keywords);
      oprot.writeFieldEnd();
    }
    if (query.pos != null) {
      oprot.writeFieldBegin(Query.POS_FIELD_DESC);
      oprot.writeI32(query.pos.getValue());
      oprot.writeFieldEnd();
    }
    if (query.stage != null) {
      oprot.writeFieldBegin(Query.STAGE_FIELD_DESC);
      oprot.writeString(query.stage);
      oprot.writeFieldEnd();
    }
    if (query.grade != null) {
      oprot.writeFieldBegin(Query.GRADE_FIELD_DESC);
      oprot.writeString(query.grade);
      oprot.writeFieldEnd();
    }
    if (query.category != null) {
      oprot.writeFieldBegin(Query.CATEGORY_FIELD_DESC);
      oprot.writeString(query.category);
      oprot.writeFieldEnd();
    }
    if (query.genre != null) {
      oprot.writeFieldBegin(Query.GENRE_FIELD_DESC);
      oprot.writeString(query.genre);
      oprot.writeFieldEnd();
    }
    if (query.theme != null) {
      oprot.writeFieldBegin(Query.THEME_FIELD_DESC);
      oprot.writeString(query.theme);
      oprot.writeFieldEnd();
    }
    if (query.counter != null) {
      oprot.writeFieldBegin(Query.COUNTER_FIELD_DESC);
      oprot.writeString(query.counter);
      oprot.writeFieldEnd();
    }
    // These five fields are written without checking their isset flags, so a pageSize that was
    // never set goes out as 0, and the reader then marks it set.
    oprot.writeFieldBegin(Query.WORDCOUNT_FIELD_DESC);
    oprot.writeI32(query.wordCount);
    oprot.writeFieldEnd();
    oprot.writeFieldBegin(Query.PAGESIZE_FIELD_DESC);
    oprot.writeI32(query.pageSize);
    oprot.writeFieldEnd();
    oprot.writeFieldBegin(Query.PAGENUMBER_FIELD_DESC);
    oprot.writeI32(query.pageNumber);
    oprot.writeFieldEnd();
    oprot.writeFieldBegin(Query.FACET_FIELD_DESC);
    oprot.writeBool(query.facet);
    oprot.writeFieldEnd();
    oprot.writeFieldBegin(Query.DRILLSIDEWAYS_FIELD_DESC);
    oprot.writeBool(query.drillSideways);
    oprot.writeFieldEnd();
    // The STOP marker is what ends the reader's loop; it must follow the last field and precede
    // writeStructEnd.
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }

}
