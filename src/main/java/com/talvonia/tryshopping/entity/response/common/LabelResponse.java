/*
 * Carries a list of Labels in DataLine; no setter exists, so the list is read-only through this
 * class.
 */
package com.talvonia.tryshopping.entity.response.common;

import com.talvonia.tryshopping.entity.model.Labels;

import java.util.List;

public class LabelResponse extends BaseResponse {

   private List<Labels> DataLine;

   public List<Labels> getDataLine() {
      return DataLine;
   }

}
