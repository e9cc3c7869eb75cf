/*
 * Shows a fixed list of fifteen sample customers in a vertical RecyclerView. onCreate builds each
 * Customer from labels that TextBuilder makes with the index and a false flag. It then attaches a
 * CustomerList adapter over that list.
 */
package in.scv.lite;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.scv.lite.models.Customer;

import java.util.ArrayList;
import java.util.List;

import unnamed.CustomerList;
import unnamed.TextBuilder;

public class CustomerList2Activity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public RecyclerView.Adapter adapter;

    public List<Customer> customers;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_list);


        customers = new ArrayList<>();
        // Starts at 1, so the indexes passed to TextBuilder run from 1 to 15.
        for(int i=1; i<=15; i++){
            Customer customer = new Customer(
                    TextBuilder.numbered("Student ", i),
                    TextBuilder.joinNumber("androidstudent", i, "@gmail.com"),
                    false);
            customers.add(customer);
        }
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // Fixed size lets RecyclerView skip remeasuring itself when its items change; this
        // activity never changes the list after setting it.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CustomerList(customers);
        recyclerView.setAdapter(adapter);


    }
}
