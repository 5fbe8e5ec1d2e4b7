/*
 * Handles a VxatApp refresh reply. The fragment's list is emptied and then rebuilt from row chunks
 * cut out of the response text between decoded marker strings. The rebuilt list goes to a new
 * VxatAppAdapter, which replaces the RecyclerView's adapter. Its decodeHexXor uses different
 * constants from the load-more callback, so the encoded strings here must go through this class's
 * copy.
 */
package com.app.home.fragment;

import utils.CacheUtils;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.bbrjk.adapter.VxatAppAdapter;
import com.app.bbrjk.base.BaseAdapter;
import com.app.bbrjk.databinding.FragmentVxatAppBinding;
import com.app.utils.TaskBase;
import com.google.gson.JsonSyntaxException;

import java.util.HashMap;

public final class VxatAppRefreshCallback extends TaskBase{

	public final VxatAppFragment vxatAppFragment;
	public final FragmentVxatAppBinding binding;
	
	public VxatAppRefreshCallback(VxatAppFragment vxatAppFragment,FragmentVxatAppBinding binding) { 
		super(1);
		this.vxatAppFragment = vxatAppFragment; 
		this.binding = binding;
		
	}
	
	@Override 
	public final void onSuccess(Object _param1) { 
		String _json = (String) _param1;
		// The header is closed as successful before parsing, so parse errors are only logged.
		binding.srl.finishRefresh(true); 
	
		try {
				VxatAppFragment.getListmap(vxatAppFragment).clear();
				// Tells the current adapter that the list is now empty before it is refilled, so
				// the shown rows match the cleared list.
				if (binding.rv.getAdapter() != null) {
					binding.rv.getAdapter().notifyDataSetChanged();
				}
				String result = CacheUtils.substringBetween(_json,decodeHexXor("5e1045571e0c4d5d5d04045a425f4516570b59485d43420e54"),decodeHexXor("5e1045571e0b47455a4806571a594e464f475d554e490618594e464f475d554e490b08505150550354"));
				result = CacheUtils.substringBetween(result,decodeHexXor("5e155b4e554247410d0b47455a4806571a57544f1e54"),"");
				String[] lines = result.split(decodeHexXor("5e155b4e554247410d0b47455a4806571a57544f1e54"));
				// On an empty split the list stays cleared, and the old adapter keeps showing no
				// rows.
				if(lines.length == 0) {
					return;
				}
				for(String line : lines) {
					HashMap<String,Object> map = new HashMap<>();
					map.put(decodeHexXor("0b4c42"),CacheUtils.substringBetween(line,decodeHexXor("5e1d4c420f1b49591657"),decodeHexXor("40")));
					map.put(decodeHexXor("0c474440"),CacheUtils.substringBetween(line,decodeHexXor("16555550411057"),decodeHexXor("40")));
					map.put(decodeHexXor("174f56"),CacheUtils.substringBetween(line,decodeHexXor("0a525f4b1357"),decodeHexXor("40")));
					map.put(decodeHexXor("16554c40"),CacheUtils.substringBetween(line,decodeHexXor("5e074b5947060b47455a4806570b5c49544f551854"),decodeHexXor("5e5b144b594718"))+decodeHexXor("440b43554b03550b43554b03")+CacheUtils.substringBetween(line,decodeHexXor("5e074b5947060b47455a4806571e554c400f54"),decodeHexXor("5e5b144b594718")));
					
					// Rows go straight into the shared list, whereas load-more stages them in a
					// temp list first.
					VxatAppFragment.getListmap(vxatAppFragment).add(map);
				}
				TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
				// A fresh adapter over the same list replaces the old one, so no range
				// notification is needed.
				BaseAdapter<HashMap<String,Object>> adapter  = new VxatAppAdapter(VxatAppFragment.getListmap(vxatAppFragment));
				adapter.setOnItemClickListener(new androidx.constraintlayout.core.state.StaticCallbackDispatcher(13));
				binding.rv.setAdapter(adapter);
			} catch (JsonSyntaxException | NullPointerException |StringIndexOutOfBoundsException _e) {
				_e.printStackTrace();
			}
	} 

	@Override
	public final void onFailure(Exception _param1) { 
		binding.srl.finishRefresh(false);
			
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
				// The same chained XOR as the load-more callback, but with 0x62 for the first byte
				// and 0x48 as the key. For example, "03" decodes to 0x03^0x62 = 0x61, that is "a".
				// Empty input makes decodedBytes[0] throw and returns an empty string.
				byte dec =0x62;
				decodedBytes[0] ^= dec;
				byte key = (byte) 0x48;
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
