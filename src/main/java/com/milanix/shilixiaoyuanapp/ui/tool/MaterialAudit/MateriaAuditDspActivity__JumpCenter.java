/*
 * Opens MateriaAuditDspActivity with an "id" long extra, and later copies that extra into the
 * activity's id field. A caller chains builder(context).setId(...).create().go(). create also
 * stores the object in the static instance, which bind(target) reads; bind then drops the Context,
 * the builder and the instance itself, so nothing outlives the hand-off. Because instance holds
 * only the latest create, calling bind without a prior create, or a second time, leaves the target
 * untouched.
 */
package com.milanix.shilixiaoyuanapp.ui.tool.MaterialAudit;

import android.content.Context;
import android.content.Intent;

import com.example.api.ISetParamValue;

public class MateriaAuditDspActivity__JumpCenter implements ISetParamValue<MateriaAuditDspActivity>{
	private static MateriaAuditDspActivity__JumpCenter instance;
	public static class Builder{
		private Context context;

		private long id;

		private Builder(Context context) {
			this.context = context;
		}

		public Builder setId(long id) {
			this.id = id; 
			return this;
		}
		
		public  MateriaAuditDspActivity__JumpCenter create(){
			instance = new  MateriaAuditDspActivity__JumpCenter(this);
			return instance;
		}
	}
	private  MateriaAuditDspActivity__JumpCenter(Builder builder) {
		this.builder = builder;
		mContent = builder.context;
	}
	
	@Override
	public void setValueByIntent(MateriaAuditDspActivity target) {
		// A missing extra keeps the field's current value.
		target.id = target.getIntent().getLongExtra("id", target.id);
	}
	
	private Builder builder;
	private Context mContent;
	
	public void go() {
		Intent intent = new Intent(mContent,MateriaAuditDspActivity.class);
		setIntent(intent);
        mContent.startActivity(intent);
	}
	
	public static Builder builder(Context context){
    	return new Builder(context);
	}
	
	private void setIntent(Intent intent){
		intent.putExtra("id", builder.id);
	}
	
	public static void bind(MateriaAuditDspActivity target){
		if(instance==null){
			return;
		}
		instance.setValueByIntent(target);
		instance.mContent = null;
		instance.builder.context = null;
		instance.builder = null;
		instance = null;
	}
}
