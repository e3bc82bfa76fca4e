/*
 * Serves GET, PUT and DELETE for a single profile chosen by id, working through the EntityManager.
 * Both em and id must be set through the setters before a request method runs, since every method
 * reaches the row through getEntity.
 */
package service;

import converter.ProfilesConverter;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.DefaultValue;
import javax.ws.rs.GET;
import javax.ws.rs.PUT;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.UriInfo;

import profile.Profiles;

@Stateless
public class ProfilesResource {
    @Context
    protected UriInfo uriInfo;

    protected EntityManager em; 
    protected Integer id;

    /** Creates a new instance of ProfilesResource */
    public ProfilesResource() {
    }
    
    public void setEm(EntityManager em) {
        this.em = em;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    @GET    
    @Produces( { "application/xml", "application/json" })    
    public ProfilesConverter get(@QueryParam("expandLevel")@DefaultValue("1")int expandLevel) {
        // expandLevel defaults to 1, which shows all fields; the request path is used as the uri
        // without extension.
        return new ProfilesConverter(getEntity(), uriInfo.getAbsolutePath(), expandLevel);
    }

    @PUT    
    @Consumes( { "application/xml", "application/json" })    
    public void put(ProfilesConverter data) {
        // The id held by the resource overrides any id in the body, so the merge targets this row.
        data.setProfileId(id);
        // getEntity is evaluated first, so a missing row yields 404 before anything is merged.
        updateEntity(getEntity(), data.resolveEntity(em));
    }

    @DELETE    
    public void delete() {
        deleteEntity(getEntity());
    }

    
    protected Profiles getEntity() {
        try {
            return (Profiles) em.createQuery("SELECT e FROM Profiles e where e.profileId = :profileId" ).setParameter("profileId", id).getSingleResult();
        } catch (NoResultException ex) {
            // A missing row becomes an HTTP 404 that names the requested path.
            throw new WebApplicationException(new Throwable("Resource for " + uriInfo.getAbsolutePath() + " does not exist."), 404);
        }
    }
    /**
     * merge copies the given state onto the managed row with the same id and returns the managed
     * instance.
     */
    private Profiles updateEntity(Profiles entity, Profiles newEntity) {        entity = em.merge(newEntity);        return entity;    }
    private void deleteEntity(Profiles entity) {        em.remove(entity);    }



}
