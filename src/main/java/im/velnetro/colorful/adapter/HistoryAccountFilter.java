/*
 * Filters HistoryAccountAdapter's accounts by phone prefix. performFiltering builds a result from
 * a full-list snapshot, and publishResults puts that result into the adapter's accounts and
 * refreshes the list.
 */
package im.velnetro.colorful.adapter;

import android.widget.Filter;

import im.velnetro.colorful.db.bean.HistoryAccount;

import java.util.ArrayList;
import java.util.List;

class HistoryAccountFilter extends Filter {
    final HistoryAccountAdapter adapter;

    HistoryAccountFilter(HistoryAccountAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public CharSequence convertResultToString(Object resultValue) {
        // A picked HistoryAccount turns into its phone text; other values use Filter's default.
        return resultValue instanceof HistoryAccount ? ((HistoryAccount)resultValue).getPhone() : super.convertResultToString(resultValue);
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        FilterResults oReturn = new FilterResults();
        // The first call copies the current accounts into allAccounts; later calls reuse that
        // copy, so lists passed to setAccounts afterwards are not filtered.
        if (adapter.allAccounts == null){
            adapter.allAccounts = new ArrayList<HistoryAccount>(adapter.accounts);
        }

        // Null or empty input returns the whole snapshot.
        if (constraint == null || constraint.length() == 0){
            oReturn.values = adapter.allAccounts;
            oReturn.count = adapter.allAccounts.size();
        }else {
            String pattern = constraint.toString().toLowerCase();
            ArrayList<HistoryAccount> oValues = adapter.allAccounts;
            int iCount = oValues.size();
            ArrayList<HistoryAccount> newValues = new ArrayList<HistoryAccount>(iCount);
            for(int i = 0; i < iCount; i++) {
                HistoryAccount historyAccount = oValues.get(i);
                // Prefix match on the lower-cased input: "138" keeps "13800001111" but not
                // "01380"; null accounts and null phones are skipped.
                if(historyAccount != null && historyAccount.getPhone() != null && historyAccount.getPhone().startsWith(pattern)){
                    newValues.add(historyAccount);
                }

            }
            oReturn.values = newValues;
            oReturn.count = newValues.size();
        }
        return oReturn;
    }

    @Override
    protected void publishResults(CharSequence oConstraint, FilterResults oResults) {
        adapter.accounts = (List)oResults.values;
        // Zero matches invalidate the list instead of only notifying it.
        if(oResults.count > 0) {
           adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetInvalidated();
        }

    }
}
