package lansaRen;

import telriDor.BaseModel;

public class PurchaseRecordReply extends BaseModel<PurchaseRecordReply.SectionExtra> {

	public class SectionExtra {
		
	}
}
