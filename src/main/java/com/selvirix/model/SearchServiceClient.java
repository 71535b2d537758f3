/*
 * Blocking client for the wordSuggest and hotWords calls, sending requests and reading replies
 * over one protocol.
 */
package com.selvirix.model;

import java.util.Map;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.protocol.TProtocol;

public final class SearchServiceClient extends TServiceClient
{
  public SearchServiceClient( TProtocol protocol)
  {
    // The same protocol serves as both input and output.
    super(protocol, protocol);
  }

/**
 * Sends the prefix with a fixed suggestion count of 25 and waits for the reply. It throws
 * MISSING_RESULT when the reply carries no success value.
 */
public final Map suggestWords( String prefixQuery)
    throws TException
  {
    WordSuggestArgs args = new WordSuggestArgs();
    args.setInput(prefixQuery);
    args.setNum((byte) 25);
    sendBase("wordSuggest", args);
    WordSuggestResult resmsg = new WordSuggestResult();
    receiveBase(resmsg, "wordSuggest");
    if (!resmsg.isSetSuccess()) {
      throw new TApplicationException(TApplicationException.MISSING_RESULT, "wordSuggest failed: unknown result");
    }
    return resmsg.success;
  }

/**
 * Always asks for page 1 with a page size of 10; a reply without a success value raises
 * MISSING_RESULT.
 */
public final Map getHotWords()
    throws TException
  {
    HotWordsArgs args = new HotWordsArgs();
    args.setPageNum((byte) 1);
    args.setPageSize((byte) 10);
    sendBase("hotWords", args);
    HotWordsResult resmsg = new HotWordsResult();
    receiveBase(resmsg, "hotWords");
    if (!resmsg.isSetSuccess()) {
      throw new TApplicationException(TApplicationException.MISSING_RESULT, "hotWords failed: unknown result");
    }
    return resmsg.success;
  }
}
