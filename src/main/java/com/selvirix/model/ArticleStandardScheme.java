/*
 * Reads and writes an Article using Thrift's standard, field-tagged protocol. read loops over
 * field headers until STOP, dispatches on the id and accepts a value only when its wire type
 * matches. write emits the fields in id order from 1 to 16, then a STOP. Both methods must stay in
 * step with Article's field descriptors, since the ids and types here decide what the other side
 * can decode.
 */
package com.selvirix.model;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.StandardScheme;

/**
 * Field-tagged encoding for Article: each value carries its field id and wire type, and the
 * struct ends with a STOP marker.
 */
final class ArticleStandardScheme extends StandardScheme {

  @Override
  public final void read(TProtocol iprot, TBase tbase) throws TException {
    Article struct = (Article) tbase;
    TField schemeField;
    // readStructBegin and readStructEnd bracket the loop so the protocol can track nesting.
    iprot.readStructBegin();
    while (true) {
      // Each pass reads one field header. The loop has no count and ends only when it meets the
      // STOP marker.
      schemeField = iprot.readFieldBegin();
      if (schemeField.type == TType.STOP) {
        break;
      }
      // A matching id and type is decoded into the struct. A mismatched type, or an id this code
      // does not know such as 17, is skipped whole by TProtocolUtil.skip, so extra or differing
      // fields from a sender do not break the read.
      switch (schemeField.id) {
        case 1:
          if (schemeField.type == TType.STRING) {
            struct.id = iprot.readString();
            Article.setIdIsSet();
          } else {
            TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        case 2:
          if (schemeField.type == TType.I32) {
            // pos holds the StorageType that findByValue maps the I32 to, not the raw number.
            struct.pos = StorageType.findByValue(iprot.readI32());
            Article.setPosIsSet();
          } else {
            TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        case 3:
          if (schemeField.type == TType.STRING) {
            struct.title = iprot.readString();
            Article.setTitleIsSet();
          } else {
            TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        case 4:
          if (schemeField.type == TType.STRING) {
            struct.content = iprot.readString();
            Article.setContentIsSet();
          } else {
            TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        case 5:
          if (schemeField.type == TType.STRING) {
            struct.stage = iprot.readString();
            Article.setStageIsSet();
          } else {
            TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        case 6:
          if (schemeField.type == TType.STRING) {
            struct.grade = iprot.readString();
            Article.setGradeIsSet();
          } else {
            TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        case 7:
          if (schemeField.type == TType.STRING) {
            struct.category = iprot.readString();
            Article.setCategoryIsSet();
          } else {
            TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        case 8:
          if (schemeField.type == TType.STRING) {
            struct.genre = iprot.readString();
            Article.setGenreIsSet();
          } else {
            TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        case 9:
          if (schemeField.type == TType.STRING) {
            struct.theme = iprot.readString();
            Article.setThemeIsSet();
          } else {
            TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        case 10:
          if (schemeField.type == TType.I32) {
            // A numeric field cannot be null, so its presence is recorded through
            // setWordcountIsSet(true); star, hits and score work the same way.
            struct.wordcount = iprot.readI32();
            struct.setWordcountIsSet(true);
          } else {
            TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        case 11:
          if (schemeField.type == TType.STRING) {
            struct.tag = iprot.readString();
            Article.setTagIsSet();
          } else {
            TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        case 12:
          if (schemeField.type == TType.I32) {
            struct.star = iprot.readI32();
            struct.setStarIsSet(true);
          } else {
            TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        case 13:
          if (schemeField.type == TType.STRING) {
            struct.keywords = iprot.readString();
            Article.setKeywordsIsSet();
          } else {
            TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        case 14:
          if (schemeField.type == TType.I32) {
            struct.hits = iprot.readI32();
            struct.setHitsIsSet(true);
          } else {
            TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        case 15:
          if (schemeField.type == TType.STRING) {
            struct.counter = iprot.readString();
            Article.setCounterIsSet();
          } else {
            TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        case 16:
          // score is the only DOUBLE field. If a sender uses another type for id 16, that value is
          // skipped and score keeps its previous value.
          if (schemeField.type == TType.DOUBLE) {
            struct.score = iprot.readDouble();
            struct.setScoreIsSet(true);
          } else {
            TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        default:
          TProtocolUtil.skip(iprot, schemeField.type);
          break;
      }
      // readFieldEnd closes every field, including a skipped one, before the next header is read.
      iprot.readFieldEnd();
    }
    iprot.readStructEnd();
    // validate runs only after STOP, once every field present has been read.
    Article.validate();
  }

  @Override
  public final void write(TProtocol oprot, TBase tbase) throws TException {
    Article struct = (Article) tbase;
    // validate runs before anything is written, so if it throws, no partial struct has reached the
    // protocol.
    Article.validate();
    oprot.writeStructBegin(Article.STRUCT_DESC);
    // String and enum fields are left out when null; numeric fields are always written.
    if (struct.id != null) {
      oprot.writeFieldBegin(Article.ID_FIELD_DESC);
      oprot.writeString(struct.id);
      oprot.writeFieldEnd();
    }
    if (struct.pos != null) {
      oprot.writeFieldBegin(Article.POS_FIELD_DESC);
      oprot.writeI32(struct.pos.getValue());
      oprot.writeFieldEnd();
    }
    if (struct.title != null) {
      oprot.writeFieldBegin(Article.TITLE_FIELD_DESC);
      oprot.writeString(struct.title);
      oprot.writeFieldEnd();
    }
    if (struct.content != null) {
      oprot.writeFieldBegin(Article.CONTENT_FIELD_DESC);
      oprot.writeString(struct.content);
      oprot.writeFieldEnd();
    }
    if (struct.stage != null) {
      oprot.writeFieldBegin(Article.STAGE_FIELD_DESC);
      oprot.writeString(struct.stage);
      oprot.writeFieldEnd();
    }
    if (struct.grade != null) {
      oprot.writeFieldBegin(Article.GRADE_FIELD_DESC);
      oprot.writeString(struct.grade);
      oprot.writeFieldEnd();
    }
    if (struct.category != null) {
      oprot.writeFieldBegin(Article.CATEGORY_FIELD_DESC);
      oprot.writeString(struct.category);
      oprot.writeFieldEnd();
    }
    if (struct.genre != null) {
      oprot.writeFieldBegin(Article.GENRE_FIELD_DESC);
      oprot.writeString(struct.genre);
      oprot.writeFieldEnd();
    }
    if (struct.theme != null) {
      oprot.writeFieldBegin(Article.THEME_FIELD_DESC);
      oprot.writeString(struct.theme);
      oprot.writeFieldEnd();
    }
    // wordcount is written whether or not it is set, so a reader always receives id 10, carrying
    // the int's current value (0 if nothing assigned it).
    oprot.writeFieldBegin(Article.WORDCOUNT_FIELD_DESC);
    oprot.writeI32(struct.wordcount);
    oprot.writeFieldEnd();
    if (struct.tag != null) {
      oprot.writeFieldBegin(Article.TAG_FIELD_DESC);
      oprot.writeString(struct.tag);
      oprot.writeFieldEnd();
    }
    oprot.writeFieldBegin(Article.STAR_FIELD_DESC);
    oprot.writeI32(struct.star);
    oprot.writeFieldEnd();
    if (struct.keywords != null) {
      oprot.writeFieldBegin(Article.KEYWORDS_FIELD_DESC);
      oprot.writeString(struct.keywords);
      oprot.writeFieldEnd();
    }
    oprot.writeFieldBegin(Article.HITS_FIELD_DESC);
    oprot.writeI32(struct.hits);
    oprot.writeFieldEnd();
    if (struct.counter != null) {
      oprot.writeFieldBegin(Article.COUNTER_FIELD_DESC);
      oprot.writeString(struct.counter);
      oprot.writeFieldEnd();
    }
    // score is written last among the values, as a DOUBLE, the type read expects for id 16.
    oprot.writeFieldBegin(Article.SCORE_FIELD_DESC);
    oprot.writeDouble(struct.score);
    oprot.writeFieldEnd();
    // The STOP marker is what ends the read loop on the other side; without it the reader would go
    // on into the following bytes.
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }

}
