package unnamed;

import java.util.HashMap;
import java.util.Map;

public class RepoManager
{
    public static final RepoManager INSTANCE = new RepoManager();

    public final Map<RepoContext, Map<String, TransactionManager>> repos;

    public RepoManager()
    {
        this.repos = new HashMap<RepoContext, Map<String, TransactionManager>>();
    }

    public final TransactionManager createLocalRepo2(RepoContext tm, HttpEndpoint myEndpoint,
                                                     RepoOwner converters) throws RepoException {
        // Runs on every call before locking, even when the repo already exists.
        tm.initialize();

        String url = "https" + "://" + myEndpoint.host + "/" + myEndpoint.path;

        // Lookup and insert share one lock, so two callers cannot both create the same repo.
        synchronized (repos) {
            if (!repos.containsKey(tm))
                repos.put(tm, new HashMap<String, TransactionManager>());

            Map<String, TransactionManager> endpointToRepo = repos.get(tm);

            // Each context and URL pair can be created only once; a repeat throws.
            if (endpointToRepo.containsKey(url)) {
                throw new IllegalStateException("createLocalRepo() called for existing repo.");
            } else {
                TransactionManager repo = new TransactionManager(myEndpoint, tm, converters);
                endpointToRepo.put(url, repo);
                return repo;
            }
        }
    }
}
