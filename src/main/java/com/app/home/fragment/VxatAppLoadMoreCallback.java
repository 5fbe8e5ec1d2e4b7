/*
 * Handles a VxatApp load-more reply by cutting the response text between marker strings rather
 * than parsing JSON. The marked block is split into one chunk per row, and four fields of each
 * chunk become a map in the fragment's temp list. That list is appended to the full list, and only
 * the new range is announced to the adapter. Markers and keys are stored as hex and turned into
 * text by decodeHexXor at each use.
 */
package com.app.home.fragment;

import utils.CacheUtils;
import com.app.bbrjk.databinding.FragmentVxatAppBinding;
import com.app.utils.TaskBase;
import com.google.gson.JsonSyntaxException;

import java.util.HashMap;
import java.util.Objects;

public final class VxatAppLoadMoreCallback extends TaskBase{

	public final VxatAppFragment vxatAppFragment;
	public final FragmentVxatAppBinding binding;
	
	public VxatAppLoadMoreCallback(VxatAppFragment vxatAppFragment,FragmentVxatAppBinding binding) { 
		super(1);
		this.vxatAppFragment = vxatAppFragment; 
		this.binding = binding;
		
	}
	
	@Override 
	public final void onSuccess(Object _param1) { 
		String _json = (String) _param1;
		// The footer is closed as successful before parsing, so a later parse error is only
		// logged, and restorePage runs only from onFailure.
		binding.srl.finishLoadMore(true); 
	
		try {
				// The temp list holds just this page, so its size gives the count of inserted rows
				// below.
				VxatAppFragment.getTempList(vxatAppFragment).clear();
				String result = CacheUtils.substringBetween(_json,decodeHexXor("28287d6f26347565653c3c627a677d2e6f336170657b7a366c"),decodeHexXor("28287d6f26337f7d62703e6f2261767e777f656d76713e2061767e777f656d767133306869686d3b6c"));
				result = CacheUtils.substringBetween(result,decodeHexXor("282d63766d7a7f7935337f7d62703e6f226f6c77266c"),"");
				// split treats the delimiter as a regular expression, and it yields an empty array
				// only when the text consists of delimiters alone.
				String[] lines = result.split(decodeHexXor("282d63766d7a7f7935337f7d62703e6f226f6c77266c"));
				if(lines.length ==0)return;
				for(String line : lines) {
					HashMap<String,Object> map = new HashMap<>();
					map.put(decodeHexXor("7d747a"),CacheUtils.substringBetween(line,decodeHexXor("2825747a372371612e6f"),decodeHexXor("36")));
					map.put(decodeHexXor("7a7f7c78"),CacheUtils.substringBetween(line,decodeHexXor("606d6d6879286f"),decodeHexXor("36")));
					map.put(decodeHexXor("61776e"),CacheUtils.substringBetween(line,decodeHexXor("7c6a67732b6f"),decodeHexXor("36")));
					// The fourth value joins two substrings cut from the same chunk, with a
					// decoded separator between them.
					map.put(decodeHexXor("606d7478"),CacheUtils.substringBetween(line,decodeHexXor("283f73617f3e337f7d62703e6f3364716c776d206c"),decodeHexXor("28632c73617f20"))+decodeHexXor("32337b6d733b")+CacheUtils.substringBetween(line,decodeHexXor("283f73617f3e337f7d62703e6f266d7478376c"),decodeHexXor("28632c73617f20")));
					
					VxatAppFragment.getTempList(vxatAppFragment).add(map);
				}
				VxatAppFragment.getListmap(vxatAppFragment).addAll(VxatAppFragment.getTempList(vxatAppFragment));
				// Keeps as many off-screen row views cached as there are rows.
				binding.rv.setItemViewCacheSize(VxatAppFragment.getListmap(vxatAppFragment).size());
				Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted((VxatAppFragment.getListmap(vxatAppFragment).size() -VxatAppFragment.getTempList(vxatAppFragment).size()),VxatAppFragment.getTempList(vxatAppFragment).size());
			} catch (JsonSyntaxException | NullPointerException _e) {
				_e.printStackTrace();
			}
	} 

	@Override
	public final void onFailure(Exception _param1) { 
		VxatAppFragment.restorePage(vxatAppFragment);
		binding.srl.finishLoadMore(false);
			
	} 

	// Decodes a hex string whose bytes are chained together with XOR
	public static String decodeHexXor(String hex) {
			try {
				
				int len = hex.length() / 2;
				byte[] decodedBytes = new byte[len];
				char[] hexArray = hex.toCharArray();
				String hexChars = "0123456789abcdef";

				for (int i = 0; i < len; i++) {
					int high = hexChars.indexOf(hexArray[i * 2]) << 4;
					int low = hexChars.indexOf(hexArray[i * 2 + 1]);
					decodedBytes[i] = (byte) (high | low);
				}
				// Pairs of lowercase hex digits become bytes. The first byte is XORed with 0x14,
				// and each later byte with the already decoded byte before it and 0x70. For
				// example, "7574" gives 0x61, then 0x74^0x61^0x70 = 0x65, that is "ae". Empty
				// input throws on decodedBytes[0], and the catch returns an empty string.
				byte dec =0x14;
				decodedBytes[0] ^= dec;
				byte key = (byte) 0x70;
				for (int i = 1; i < decodedBytes.length; i++) {
					decodedBytes[i] = (byte) (decodedBytes[i] ^ decodedBytes[i - 1] ^ key);
				}
				return new String((byte[]) decodedBytes,"UTF-8");
			}catch (Exception e) {
				e.printStackTrace();
				return "";
			}
				
				}
}
