/*
 * Serves the profile collection under /profiless/. A GET loads every Profiles row and wraps the
 * list, the request's absolute path and an expand level into a converter that can be written as
 * XML or JSON. A path with an id goes on to a sub-resource.
 */
package service;

import converter.ProfilessConverter;

import javax.ejb.EJB;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.ws.rs.DefaultValue;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.UriInfo;

@Path("/profiless/")
public class ProfilessResource {
    @Context
    protected UriInfo uriInfo;

    @PersistenceContext
    protected EntityManager em;

    @EJB
    protected ProfilesResource profilesResource;

    @GET
    @Produces( { "application/xml", "application/json" })
    public ProfilessConverter get(@QueryParam("expandLevel")@DefaultValue("1")int expandLevel) {
        // expandLevel defaults to 1; the tests show that level 0 reduces each entry to its uri.
        return new ProfilessConverter(em.createQuery("SELECT e FROM Profiles e").getResultList(), uriInfo.getAbsolutePath(), expandLevel);
    }

    @Path("{profileId}/")
    public ProfilesResource getProfilesResource(@PathParam("profileId") Integer id) {
        // The id and the entity manager are set on the injected sub-resource before it is
        // returned, and JAX-RS then dispatches the rest of the request to it.
        profilesResource.setId(id);
        profilesResource.setEm(em);
        return profilesResource;
    }
}
