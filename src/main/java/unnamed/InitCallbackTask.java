/*
 * Runnable whose behaviour is fixed by the constructor that built it. Mode 0 forwards flag to a wD
 * listener held by an ae0. Mode 1 updates each En in a copied list according to flag. run switches
 * on mode, so any value other than 0 takes the list branch.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class InitCallbackTask implements Runnable{
    public final int mode;
    public final Object payload;
    public final int flag;

    public InitCallbackTask(ae0 holder,int code){
        this.mode = 0;
        this.payload = holder;
        this.flag = code;
    }

    public InitCallbackTask(List list,int code, Throwable th){
        this.mode = 1;
        VL.l(list,"initCallbacks cannot be null");
        // The copy makes run walk a snapshot, so later additions or removals in the caller's list
        // do not reach it.
        this.payload = new ArrayList(list);
        this.flag = code;
    }

    @Override
    public final void run() {
        switch(this.mode) {
            case 0:
                ae0 holder = (ae0)this.payload;
                // holder.k is read when run executes, not at construction; if it is null by then,
                // flag is dropped.
                wD listener = (wD) holder.k;
                if (listener != null) {
                    listener.B(this.flag);
                }
                break;
            default:
                // A flag of 1 marks every callback as loaded, anything else as not loaded
                ArrayList arrayList = (ArrayList)this.payload;
                int size = arrayList.size();
                int i=0;
                if (this.flag != 1) {
                    while(i<size) {
                        En column=(En)arrayList.get(i);
                        // Every En here gets the same shared WL.f instance, whereas the flag-1
                        // branch gives each its own new NC(true) and also sets its a value to
                        // TRUE.
                        NC nc=WL.f;
                        column.b.k=nc;
                        ++i;
                    }
                } else {
                    for(i=0;i<size;++i){
                        En column=(En)arrayList.get(i);
                        Boolean value=Boolean.TRUE;
                        column.a.setValue(value);
                        NC nc=new NC(true);
                        column.b.k=nc;
                    }
                }

        }

    }
}
