/*
 * Assigns a number to each of sum grid cells laid out row per line, works it out from each cell's
 * line and column, and logs every step.
 */
package com.cr.nxjyz_android.helper;

import android.util.Log;

public class ListUtils {

    public static void sUtils(int sum,int row){
        String s[] = new String[sum];
        int i=sum/row;
        int j=sum%row;
        if(j!=0){i+=1;}//校验是否有多余位数
        for(int k=1;k<=sum;k++){
            int line=(k-1)/row+1;
            int column=k%row;
            // k%row is 0 on a line's last cell, so with row 3, k 3 is column 3.
            if(column==0){column=row;}
            Log.i("====","=======++++"+k+"----"+i+"+"+j+"+"+line+"+"+column);
            if(column<=j+1){
                s[k-1]=""+((column-1)*i+line);
            }else{
                s[k-1]=""+((i-1)*(column-1)+line);
            }
        }
        for(int k=0;k<sum;k++){
            Log.i("====","=======++++"+s[k]);
        }
    }
}
