/*
 * Static ORMLite access to the CYZSLocation table. All methods share one Dao taken from the
 * application's database helper when the class loads, so that helper must be available before
 * first use. Queries filter by pid, type, id or name and sort lists by the sort column.
 * SQLExceptions are printed and swallowed, and the method returns an empty list, an empty string
 * or null instead. replaceAll clears the table and then refills it through a batched
 * createOrUpdate.
 */
package d.g.a.location;

import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.ui.model.CYZSLocation;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class LocationDao {

    /**
     * Set in the static initializer, so a failure getting the helper surfaces as an error the
     * first time the class is touched.
     */
    public static Dao<CYZSLocation, String> dao = ICYApplication.getDBHelper().getLocationDao();

    public static Dao getDao() {
        return dao;
    }

    public static void replaceAll(List<CYZSLocation> list) {
        try {
            // Deletes every row, since the delete builder has no where clause, before the new list
            // is written.
            dao.deleteBuilder().delete();
            createOrUpdateAll(list);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public static List<CYZSLocation> queryByPid(int pid) {
        List<CYZSLocation> list = new ArrayList<CYZSLocation>();
        try {
            QueryBuilder<CYZSLocation, String> builder = dao.queryBuilder();
            builder.where().
                    eq("pid", pid);
            builder.orderBy("sort", true);   //降序: 将'true'换成'false'
            //返回结果
            return builder.query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return list;
    }

    public static void createOrUpdateAll(final List<CYZSLocation> list) {
        try {
            // callBatchTasks runs all createOrUpdate calls as one batch; createOrUpdate inserts
            // rows whose ID is absent and updates the rest. A null list fails inside the callable
            // and is caught below.
            dao.callBatchTasks(new Callable<Object>() {

                @Override
                public Object call() throws Exception {
                    for (CYZSLocation gesture : list) {
                        getDao().createOrUpdate(gesture);
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static List<CYZSLocation> queryByType(int type) {
        List<CYZSLocation> list = new ArrayList<CYZSLocation>();
        try {
            QueryBuilder<CYZSLocation, String> builder = dao.queryBuilder();
            builder.where().
                    eq("type", type);
            builder.orderBy("sort", true);   //降序: 将'true'换成'false'
            //返回结果
            return builder.query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return list;
    }

    public static String getNameById(int id) {
        CYZSLocation cYZSLocation = null;
        try {
            cYZSLocation = dao.queryBuilder().where().
                    eq("id", id).queryForFirst();
            if (cYZSLocation != null) {
                return cYZSLocation.name;
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static CYZSLocation queryByName(String name) {
        CYZSLocation cYZSLocation = null;
        try {
            cYZSLocation = dao.queryBuilder().where().
                    eq("name", name).queryForFirst();
            if (cYZSLocation != null) {
                return cYZSLocation;
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static CYZSLocation queryByNameAndPid(String name, int type) {
        CYZSLocation cYZSLocation = null;
        try {
            cYZSLocation = dao.queryBuilder().where().
                    eq("name", name).and()
                    .eq("pid", type).queryForFirst();
            if (cYZSLocation != null) {
                return cYZSLocation;
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    // Names callers use for the queries above.
    public static List<CYZSLocation> getChildren(int pid) {
        // Alias that delegates unchanged; its results and error handling are those of queryByPid.
        return queryByPid(pid);
    }

    public static CYZSLocation findByName(String name) {
        return queryByName(name);
    }

    public static CYZSLocation findChildByName(String name, int pid) {
        return queryByNameAndPid(name, pid);
    }

    public static String getProvinceName(int id) {
        return getNameById(id);
    }
}
